// Stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding;

/**
 * Supplies instances of binding-adapter classes to bindings. The app's adapters are all static, so
 * this has no members; bindings accept null for it.
 */
public interface DataBindingComponent {
}
