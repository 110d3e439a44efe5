// Stand-in: a merged helper class of shrunk Kotlin and Koin calls, each handing on to the real one.
package l.r.i;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import l.t.a.l_2;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.qualifier.Qualifier;

public final class d {

    /** Marks a Koin definition as a view model. */
    public static void a(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }

    /** Kotlin's launch with its defaults: bit 1 of mask takes the empty context, bit 2 the default start. */
    public static LaunchedJob a(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return new LaunchedJob(BuildersKt.launch(scope, launchContext, launchStart, block));
    }

    /** Koin's view model for owner. */
    public static ViewModel a(ViewModelStoreOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, qualifier, null, type, parameters);
    }

    /** The Java class of a Kotlin class. */
    public static Class<?> a(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    /** The job that launch returns; a(handler) is invokeOnCompletion. */
    public static final class LaunchedJob {
        public final Job job;

        LaunchedJob(Job job) {
            this.job = job;
        }

        public Object a(l_2 handler) {
            return job.invokeOnCompletion((Function1) handler);
        }
    }
}
