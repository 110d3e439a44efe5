// Stand-in: the shrunk name of Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda, extending it:
// invokeSuspend is c(Object) and create is a(Object, d).
package l.r.j.a;

import f.a.u;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import l.r.d;

public abstract class h_2 extends SuspendLambda implements d<Object> {

    public h_2(int arity, d<Object> completion) {
        super(arity, completion);
    }

    public abstract Object c(Object result);

    public abstract d<?> a(Object value, d<?> completion);

    @Override
    protected Object invokeSuspend(Object result) {
        return c(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object scope = value instanceof CoroutineScope && !(value instanceof u)
                ? (u) ((CoroutineScope) value)::getCoroutineContext : value;
        return (Continuation<Unit>) a(scope, d.of(completion));
    }
}
