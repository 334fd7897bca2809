package app.recycler.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback4.TypeVisitor;
import app.network.ReflectionUtil;
import app.ui.holder.ViewBinder;

import java.lang.reflect.Type;

/**
 * Row holder whose views come from a ViewBinder. Without a binder given, one of the ViewBinder
 * class named in the subclass's type arguments is made and bound to the row view. onInitView runs
 * once the binder is there; each bind then runs onBindData and onBound.
 */
public class BaseNewHolder<T, VB extends ViewBinder> extends BaseHolder<T> {

    public VB binding;

    public BaseNewHolder(View itemView, RecyclerView.Adapter adapter) {
        this(itemView, adapter, null);
    }

    public BaseNewHolder(View itemView, RecyclerView.Adapter adapter, VB binding) {
        super(itemView, adapter);
        if (binding == null) {
            binding = createBinding();
            if (binding != null) {
                binding.attach(itemView);
            }
        }
        this.binding = binding;
        onInitView();
    }

    public BaseNewHolder(VB binding, RecyclerView.Adapter adapter) {
        this(binding.getRootView(), adapter, binding);
    }

    /**
     * A new binder of the first ViewBinder class among the type arguments, or null.
     */
    private VB createBinding() {
        final Object[] created = new Object[1];
        ReflectionUtil.visitGenericTypes(getClass(), new TypeVisitor() {
            @Override
            public void visitType(Type type) {
                if (created[0] != null || !(type instanceof Class) || !ViewBinder.class.isAssignableFrom((Class) type)) {
                    return;
                }
                try {
                    created[0] = ((Class) type).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return (VB) created[0];
    }

    /**
     * Runs once, when the binder is there.
     */
    public void onInitView() {
    }

    @Override
    public void bind(T data, int position) {
        super.bind(data, position);
        onBindData(data);
        onBound();
    }

    /**
     * Shows the item; data already holds it.
     */
    public void onBindData(T data) {
    }

    /**
     * Runs after the item has been shown.
     */
    public void onBound() {
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
