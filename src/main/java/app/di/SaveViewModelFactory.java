/*
 * Koin definition function for SaveViewModel, used through the shared INSTANCE. Its two-argument a
 * takes the resolving Scope and the DefinitionParameters. If either is null, it throws. Otherwise
 * it returns a new SaveViewModel on every call without reading either one.
 */
package app.di;

import app.save.SaveViewModel;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import l.t.a.p;
import l.t.b.g_2;
import l.t.b.h_2;

public final class SaveViewModelFactory extends h_2 implements p {
    public final static SaveViewModelFactory INSTANCE = new SaveViewModelFactory();

    public SaveViewModelFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        if (scope == null) {
            g_2.a("$receiver");
            throw null;
        } else if (parameters != null) {
            return new SaveViewModel();
        } else {
            g_2.a("it");
            throw null;
        }
    }
}
