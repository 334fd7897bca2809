/*
 * AspectJ closure run when the permission aspect proceeds. It reads its state as dialog and join
 * point, the order T() builds, and calls ArchiveShareDialog.openImagePicker.
 */
package app.tk.archive.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenImagePickerInvocation extends AroundClosure {
    public OpenImagePickerInvocation(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        Object[] objs = this.state;
        ArchiveShareDialog.openImagePicker((ArchiveShareDialog) objs[0]
                , (JoinPoint) objs[1]
        );
        return null;
    }
}
