/* Stand-in for the data-binding compiler's output: normally generated into every app that uses data binding
   (no registry serves it). ViewDataBinding and DataBindingUtil refer to it; the app declares no binding
   adapters, so it is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
