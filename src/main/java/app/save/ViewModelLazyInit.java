package app.save;

import g.r.a0;

/**
 * Supplies the SaveViewModel for owner and passes qualifier and parameters through unchanged.
 * SaveFragment passes null for both.
 */
public final class ViewModelLazyInit extends l.t.b.h_2 implements l.t.a.a {
    public final a0 owner;
    public final o.a.b.k.a qualifier;
    public final l.t.a.a parameters;

    @Override
    public Object b() {
        a0 owner = this.owner;
        o.a.b.k.a qualifier = this.qualifier;
        l.t.a.a parameters = this.parameters;
        return l.r.i.d.a(owner, l.t.b.i_2.a(SaveViewModel.class), qualifier, parameters);
    }

    public ViewModelLazyInit(a0 owner, o.a.b.k.a qualifier, l.t.a.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
