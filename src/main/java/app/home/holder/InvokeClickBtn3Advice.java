package app.home.holder;

public class InvokeClickBtn3Advice extends n1.a.c.b.a {
    public InvokeClickBtn3Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Runs the button-3 body with the join point taken from the first slot of the argument
        // array.
        HomeItem4BtnHolder.clickBtn3Body((n1.a.b.c)this.a_4[0]);
        return null;
    }
}
