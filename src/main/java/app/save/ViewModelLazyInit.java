/*
 * Initializer behind SaveFragment's lazy viewModel. b calls Koin's getViewModel for SaveViewModel
 * on the owner, passing the stored qualifier and parameters, which SaveFragment supplies as null.
 * The instance itself comes from the SaveViewModelFactory definition registered in AppModules.
 */
package app.save;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInit extends l.t.b.h_2 implements l.t.a.a {
    public final ViewModelStoreOwner owner;
    public final Qualifier qualifier;
    public final l.t.a.a parameters;

    @Override
    public Object b() {
        ViewModelStoreOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        l.t.a.a parameters = this.parameters;
        return ViewModelStoreOwnerExtKt.getViewModel(owner, qualifier, null, l.t.b.i_2.a(SaveViewModel.class), (Function0) parameters);
    }

    public ViewModelLazyInit(ViewModelStoreOwner owner, Qualifier qualifier, l.t.a.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
