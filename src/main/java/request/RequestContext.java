/*
 * Single accessor for the name of a request's method.
 */
package request;

public interface RequestContext {
    String getMethodName();
}
