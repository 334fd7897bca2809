/*
 * Lets the permission aspect proceed into the helper: run calls adviseShowDialog with the helper,
 * permission bean, task and join point stored when the closure was built.
 */
package app.archive.upload.helper;

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import app.archive.config.ArchiveTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDialogInvocation extends AroundClosure {
    public ShowDialogInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state array saved at construction, not the run arguments, so the order must
        // stay helper, bean, task, point.
        final Object[] as = this.state;
        ArchiveUploadBaseHelper.adviseShowDialog((ArchiveUploadBaseHelper) as[0], (AndroidDataPermissionBean) as[1], (ArchiveTask) as[2], (JoinPoint) as[3]);
        return null;
    }
}
