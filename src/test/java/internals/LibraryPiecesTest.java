package internals;

import static java.util.Collections.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.lambda.PairingConstants;
import app.matcher.requests.*;
import app.search.trie.CharTrieSearcher;
import app.search.trie.SafeContinuation;
import app.search.trie.TrieNode;
import kc.KotlinType;
import kotlin.annotations.lambdas.AnnotationTargetTypeFinder;
import kotlin.annotations.lambdas.DeprecatedAnnotationProvider;
import methods.MethodId;
import request.RequestContext;
import resolve.MatchContext;
import tb.FqName;
import va.*;
import ya.TypedDescriptor;

public class LibraryPiecesTest {
    static TrieNode node(char ch, List values, TrieNode... children) {
        return new TrieNode(ch, values, new ArrayList<>(Arrays.asList(children)));
    }

    @Test
    public void trieFindsAKeyAndNotAnAbsentOne() {
        CharTrieSearcher searcher = new CharTrieSearcher(node('\0', emptyList(),
                node('g', emptyList(), node('e', emptyList(), node('t', singletonList("GET"))))));
        PairingConstants stopAtSpace = new PairingConstants(" ");
        assertEquals(singletonList("GET"), CharTrieSearcher.searchDefaults$default(searcher, "get", 0, 0, false, stopAtSpace, 14));
        assertEquals(singletonList("GET"), searcher.search("get /index", 0, 10, false, stopAtSpace));
        assertEquals(singletonList("GET"), searcher.search("GET", 0, 3, true, stopAtSpace));
        assertTrue(searcher.search("gex", 0, 3, false, stopAtSpace).isEmpty());
    }

    @Test
    public void safeContinuationResumesOnceAndEndsItsJob() {
        List<Object> results = new ArrayList<>();
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        SafeContinuation once = new SafeContinuation(context, ChannelInterestTest.into(results::add));
        once.resumeWith("first");
        once.resumeWith("second");
        assertFalse(once.tryCancel());
        assertTrue(once.isCancelled());
        SafeContinuation cancelled = new SafeContinuation(context, ChannelInterestTest.into(results::add));
        assertTrue(cancelled.tryCancel());
        cancelled.resumeWith("late");
        assertEquals(singletonList("first"), results);
    }

    @Test
    public void eachMatcherMatchesAndRefuses() {
        MatchContext get = new MatchContext(singletonList("v7.json"), (RequestContext) () -> "GET");
        MatchResult key = new KeySegmentMatcher("id", "v", ".json").match(get, 0);
        assertEquals(singletonMap("id", "7"), key.parameters);
        assertEquals(0.8, key.quality, 0);
        assertSame(MatchResult.NO_MATCH, new KeySegmentMatcher("id", "a", null).match(get, 0));
        assertSame(MatchResult.MISSING, new PrefixKeyMatcher("id", null, null).match(get, 1));
        assertSame(MatchResult.MATCH_VALUE, new ListValueMatcher("v7.json").match(get, 0));
        assertSame(MatchResult.MATCH, new MethodRequestMatcher(new MethodId("GET")).match(get, 0));
        assertSame(MatchResult.NO_MATCH, new MethodRequestMatcher(new MethodId("POST")).match(get, 0));
    }

    @Test
    public void annotationLambdasGiveTheTargetTypeAndTheDeprecatedMessage() {
        KotlinType targets = new KotlinType("Array<out AnnotationTarget>", null);
        FqName target = new FqName("kotlin.annotation.Target");
        ModuleDescriptor module = new ModuleDescriptor(new BuiltIns(singletonList(
                new ClassDescriptor(target, singletonList(new TypedDescriptor("allowedTargets", targets))))));
        assertEquals(targets, AnnotationTargetTypeFinder.INSTANCE.invoke(module));
        module = new ModuleDescriptor(new BuiltIns(singletonList(new ClassDescriptor(target, emptyList()))));
        assertEquals(mc.ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE, AnnotationTargetTypeFinder.INSTANCE.invoke(module).getErrorKind());
        assertEquals("{FqName(name=message)=StringConstantValue(value=Deprecated in Java)}", DeprecatedAnnotationProvider.INSTANCE.invoke().toString());
    }
}
