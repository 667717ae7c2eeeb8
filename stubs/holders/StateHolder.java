// Stand-in for Firebase's disabled breadcrumb source.
package holders;

public final class StateHolder {
}
