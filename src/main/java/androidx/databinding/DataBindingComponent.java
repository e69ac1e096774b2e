package androidx.databinding;

/**
 * The binding component type that the binding compiler would write in the app; the app's binding
 * adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
