/*
 * Plain JUnit tests for small pieces: CharTrieSearcher over a hand-built TrieNode tree,
 * SafeContinuation's once-only resume and cancel, the request matchers against one MatchContext,
 * and two Kotlin descriptor helpers. The descriptor test builds built-ins twice, once normally and
 * once with an annotation Target class that has no constructor, to reach
 * AnnotationTargetTypeFinder's error result. SafeContinuation reuses ChannelInterestTest.into to
 * collect what it forwards.
 */
package internals;

import static java.util.Collections.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.matcher.requests.*;
import app.search.trie.CharTrieSearcher;
import app.search.trie.SafeContinuation;
import app.search.trie.StopCharPredicate;
import app.search.trie.TrieNode;
import kotlin.annotations.lambdas.AnnotationTargetTypeFinder;
import kotlin.annotations.lambdas.DeprecatedAnnotationProvider;
import methods.MethodId;
import org.jetbrains.kotlin.builtins.DefaultBuiltIns;
import org.jetbrains.kotlin.builtins.KotlinBuiltIns;
import org.jetbrains.kotlin.builtins.StandardNames;
import org.jetbrains.kotlin.descriptors.*;
import org.jetbrains.kotlin.descriptors.impl.ClassDescriptorImpl;
import org.jetbrains.kotlin.descriptors.impl.EmptyPackageFragmentDescriptor;
import org.jetbrains.kotlin.descriptors.impl.ModuleDescriptorImpl;
import org.jetbrains.kotlin.name.FqName;
import org.jetbrains.kotlin.name.Name;
import org.jetbrains.kotlin.resolve.scopes.MemberScope;
import org.jetbrains.kotlin.storage.LockBasedStorageManager;
import org.jetbrains.kotlin.types.KotlinType;
import org.jetbrains.kotlin.types.Variance;
import org.jetbrains.kotlin.types.error.ErrorType;
import org.jetbrains.kotlin.types.error.ErrorTypeKind;
import request.RequestContext;
import resolve.MatchContext;

public class LibraryPiecesTest {
    static TrieNode node(char ch, List values, TrieNode... children) {
        // The varargs children go into a new ArrayList rather than the fixed-size Arrays.asList
        // view.
        return new TrieNode(ch, values, new ArrayList<>(Arrays.asList(children)));
    }

    @Test
    public void trieFindsAKeyAndNotAnAbsentOne() {
        // The path g, e, t below the root holds the single value GET.
        CharTrieSearcher searcher = new CharTrieSearcher(node('\0', emptyList(),
                node('g', emptyList(), node('e', emptyList(), node('t', singletonList("GET"))))));
        // A space ends the key being read, as in get /index.
        StopCharPredicate stopAtSpace = new StopCharPredicate(" ");
        assertEquals(singletonList("GET"), CharTrieSearcher.searchDefaults$default(searcher, "get", 0, 0, false, stopAtSpace, 14));
        // Key reading stops at the space, so get is found inside the ten-character line.
        assertEquals(singletonList("GET"), searcher.search("get /index", 0, 10, false, stopAtSpace));
        // With the flag true, uppercase GET still matches the lowercase path, so that flag enables
        // case-insensitive matching.
        assertEquals(singletonList("GET"), searcher.search("GET", 0, 3, true, stopAtSpace));
        // A mismatch on the last character yields an empty list, not null.
        assertTrue(searcher.search("gex", 0, 3, false, stopAtSpace).isEmpty());
    }

    @Test
    public void safeContinuationResumesOnceAndEndsItsJob() {
        List<Object> results = new ArrayList<>();
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        SafeContinuation once = new SafeContinuation(context, ChannelInterestTest.into(results::add));
        // Only the first resume is forwarded; the second is dropped.
        once.resumeWith("first");
        once.resumeWith("second");
        assertFalse(once.tryCancel());
        // After a resume, tryCancel fails yet isCancelled reports true, so a completed
        // continuation counts as ended.
        assertTrue(once.isCancelled());
        SafeContinuation cancelled = new SafeContinuation(context, ChannelInterestTest.into(results::add));
        assertTrue(cancelled.tryCancel());
        // A resume after a successful cancel is not forwarded, leaving first as the only result.
        cancelled.resumeWith("late");
        assertEquals(singletonList("first"), results);
    }

    @Test
    public void eachMatcherMatchesAndRefuses() {
        // The context has one path segment, v7.json, and reports GET as the request method.
        MatchContext get = new MatchContext(singletonList("v7.json"), (RequestContext) () -> "GET");
        // Prefix v and suffix .json are stripped from segment 0, leaving 7 as the id parameter
        // with quality 0.8.
        MatchResult key = new KeySegmentMatcher("id", "v", ".json").match(get, 0);
        assertEquals(singletonMap("id", "7"), key.parameters);
        assertEquals(0.8, key.quality, 0);
        assertSame(MatchResult.NO_MATCH, new KeySegmentMatcher("id", "a", null).match(get, 0));
        // Index 1 is past the only segment, which yields MISSING rather than NO_MATCH.
        assertSame(MatchResult.MISSING, new PrefixKeyMatcher("id", null, null).match(get, 1));
        assertSame(MatchResult.MATCH_VALUE, new ListValueMatcher("v7.json").match(get, 0));
        // Method matching compares against the RequestContext's method, GET here.
        assertSame(MatchResult.MATCH, new MethodRequestMatcher(new MethodId("GET")).match(get, 0));
        assertSame(MatchResult.NO_MATCH, new MethodRequestMatcher(new MethodId("POST")).match(get, 0));
    }

    @Test
    public void annotationLambdasGiveTheTargetTypeAndTheDeprecatedMessage() {
        KotlinBuiltIns builtIns = DefaultBuiltIns.getInstance();
        // The expected type, Array<out AnnotationTarget>, is built directly from the built-ins.
        KotlinType targets = builtIns.getArrayType(Variance.OUT_VARIANCE,
                builtIns.getBuiltInClassByFqName(StandardNames.FqNames.annotationTarget).getDefaultType());
        ModuleDescriptor module = new ModuleDescriptorImpl(Name.special("<app>"), LockBasedStorageManager.NO_LOCKS, builtIns);
        assertEquals(targets, AnnotationTargetTypeFinder.INSTANCE.invoke(module));
        assertEquals("Array<out AnnotationTarget>", AnnotationTargetTypeFinder.INSTANCE.invoke(module).toString());
        // With built-ins whose Target class has no allowedTargets parameter, the finder returns an
        // error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE.
        module = new ModuleDescriptorImpl(Name.special("<app>"), LockBasedStorageManager.NO_LOCKS, builtInsWithoutTargetParameter());
        assertEquals(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE, ((ErrorType) AnnotationTargetTypeFinder.INSTANCE.invoke(module)).getKind());
        // The annotation's arguments render as a name-to-value map.
        assertEquals("{message=\"Deprecated in Java\"}", DeprecatedAnnotationProvider.INSTANCE.invoke().toString());
    }

    /** Built-ins whose kotlin.annotation.Target is an annotation class with no constructor, so no allowedTargets parameter. */
    static KotlinBuiltIns builtInsWithoutTargetParameter() {
        return new KotlinBuiltIns(LockBasedStorageManager.NO_LOCKS) {
            @Override
            public ClassDescriptor getBuiltInClassByFqName(FqName fqName) {
                // Every requested name gets a fresh ClassDescriptorImpl in an empty package under
                // the name's parent, so the lookup never fails.
                ClassDescriptorImpl target = new ClassDescriptorImpl(
                        new EmptyPackageFragmentDescriptor(new ModuleDescriptorImpl(Name.special("<built-ins>"), LockBasedStorageManager.NO_LOCKS, this), fqName.parent()),
                        fqName.shortName(), Modality.FINAL, ClassKind.ANNOTATION_CLASS, emptyList(), SourceElement.NO_SOURCE, false, LockBasedStorageManager.NO_LOCKS);
                // A null primary constructor and an empty constructor set leave the class with no
                // constructor parameters at all.
                target.initialize(MemberScope.Empty.INSTANCE, emptySet(), null);
                return target;
            }
        };
    }
}
