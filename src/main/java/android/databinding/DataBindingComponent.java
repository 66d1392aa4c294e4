package android.databinding;

/**
 * The component interface that the data binding generator writes; this app binds no adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
