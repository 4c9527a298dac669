package androidx.databinding;

/**
 * What the data-binding compiler would generate for this app: it declares no binding adapter
 * instances, so the component is empty.
 */
public interface DataBindingComponent {
}
