/*
 * AroundClosure for the WhatsApp click. run takes listener, view and join point from state and
 * calls handleWhatsAppClick.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareWhatsAppInvoker extends AroundClosure {

    public ShareWhatsAppInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] originArgs) {
        Object[] args = this.state;
        WhatsAppClickListener.handleWhatsAppClick((WhatsAppClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
