/*
 * Click listener that flips an EditText between masked and plain text, routing each click through
 * an AspectJ join point so TaskExecutor can decide whether the click is allowed. onClick builds a
 * join point from the static signature made once in the class initializer. toggleIfAllowed asks
 * TaskExecutor.isClickAllowed with that signature's string, and only then does toggle swap the
 * transformation method. The clicked view's selected state holds the current visibility.
 */
package app.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PasswordToggleListener implements View.OnClickListener {
    public final EditText text;

    public PasswordToggleListener(EditText text) {
        this.text = text;
    }


    /**
     * Created once in the static block below and shared by every instance; its signature string is
     * the key the click check uses.
     */
    private static JoinPoint.StaticPart joinPointSignature;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SystemUtils.java", PasswordToggleListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.lib.utils.SystemUtils$1"
                , "android.view.View", "v", "",
                "void"), 191);

    }

    private static final void toggle(PasswordToggleListener instance, View v, JoinPoint joinPoint) {
        // The selection is read before the transformation changes and restored afterwards, so the
        // cursor stays where the user left it.
        int start = instance.text.getSelectionStart();
        int end = instance.text.getSelectionEnd();
        // Selected means the text is currently shown, so clicking a selected view masks it. A
        // fresh, unselected view reveals the text on its first click.
        if (v.isSelected()) {
            // Hide password
            instance.text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // Show password
            instance.text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        v.setSelected(!v.isSelected());
        instance.text.setSelection(start, end);
    }

    private static final void toggleIfAllowed(PasswordToggleListener instance, View v, JoinPoint joinPoint, TaskExecutor executor, ProceedingJoinPoint proceedingJoinPoint) {

        // A click that is not allowed is dropped silently; exceptions thrown while toggling are
        // printed and swallowed.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                toggle(instance, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
        toggleIfAllowed(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
