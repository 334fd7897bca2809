package app.home.holder;

public class InvokeClickBtn2Advice extends n1.a.c.b.a {
    public InvokeClickBtn2Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Runs the button-2 body with the join point taken from the first slot of the argument
        // array.
        HomeItem4BtnHolder.clickBtn2Body((n1.a.b.c)this.a_4[0]);
        return null;
    }
}
