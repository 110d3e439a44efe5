package app.di;

import app.photos.home.HomeViewModel;
import app.save.SaveViewModel;

import l.n_2;
import l.p.e;
import l.t.a.p;
import l.t.b.i_2;

import o.a.b.e.d;

public final class AppModules {
    public static final o.a.b.i.a modules;

    static {
        int mask1 = 3&(1);
        int mask2 = 3&(2);
        o.a.b.i.a module = new o.a.b.i.a(false, false);
        p viewModelDefinition = PrimaryViewModelFactory.INSTANCE;
        // Each definition re-reads module.a, so both view models are registered into the same
        // scope object of this one module.
        o.a.b.m.b scope = module.a;
        d options = module.a(false, false);
        e emptyList = e.e;
        // Registered with the Factory kind and an empty list, so every request gets a new
        // HomeViewModel rather than a shared one.
        o.a.b.e.a definition = new o.a.b.e.a<>(scope, i_2.a(HomeViewModel.class), null, viewModelDefinition, o.a.b.e.c.Factory, emptyList, options, null, null, 384);
        o.a.b.m.b.a(scope, definition, false, 2);
        l.r.i.d.a(definition);
        viewModelDefinition = SaveViewModelFactory.INSTANCE;
        scope = module.a;
        options = module.a(false, false);
        emptyList = e.e;
        definition = new o.a.b.e.a<>(scope, i_2.a(SaveViewModel.class), null, viewModelDefinition, o.a.b.e.c.Factory, emptyList, options, null, null, 384);
        o.a.b.m.b.a(scope, definition, false, 2);
        l.r.i.d.a(definition);
        n_2 unit = n_2.a;
        // The module is published only after both definitions are added to it.
        modules = module;
    }
}
