/*
 * Builds one Koin Module holding two view-model definitions and publishes it in the static field
 * modules once class initialization finishes. HomeViewModel comes from PrimaryViewModelFactory and
 * SaveViewModel from SaveViewModelFactory. Each is wrapped in a BeanDefinition of Kind.Factory
 * with fresh options, a null qualifier and an empty secondary-type list. The definition is added
 * to the module's definitions and only then flagged as a view model on that same object. Both
 * steps must run before modules is assigned.
 */
package app.di;

import app.photos.home.HomeViewModel;
import app.save.SaveViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import l.t.a.p;
import l.t.b.i_2;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

public final class AppModules {
    public static final Module modules;

    static {
        Module module = new Module(false, false);
        p viewModelDefinition = PrimaryViewModelFactory.INSTANCE;
        // Each definition re-reads module.getRootScope(), so both view models are registered into
        // the same scope of this one module.
        Qualifier scope = module.getRootScope();
        Options options = module.makeOptions(false, false);
        List emptyList = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition<>(scope, i_2.a(HomeViewModel.class), null, viewModelDefinition, Kind.Factory, emptyList, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        ModuleExtKt.setIsViewModel(definition);
        viewModelDefinition = SaveViewModelFactory.INSTANCE;
        scope = module.getRootScope();
        options = module.makeOptions(false, false);
        emptyList = CollectionsKt.emptyList();
        definition = new BeanDefinition<>(scope, i_2.a(SaveViewModel.class), null, viewModelDefinition, Kind.Factory, emptyList, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        ModuleExtKt.setIsViewModel(definition);
        modules = module;
    }
}
