/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler writes
 * per app: the holder of binding-adapter instances. This app declares none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
