package ads;

/** AdManager's companion (AdManager.companion); MainActivity creates the instance. */
public final class Companion {
}
