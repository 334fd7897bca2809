/*
 * Runnable that starts the fragment's U2 action with the fragment's host activity as the Context,
 * so the call still goes through the statistic advice.
 */
package app.archive.user.ui;

public class ClickRunnable implements Runnable
{
    public final UploadClickListener listener;

    public ClickRunnable(UploadClickListener listener)
    {
       this.listener= listener;
    }

    @Override
    public void run()
    {
        this.listener.fragment.U2(TkArchiveUserUploadFragment.getHostActivity(this.listener.fragment));
    }
}
