/*
 * Holds the views of the dlg_vs_archive_share dialog layout: a notice text, title and description
 * inputs, and three nested button holders, each given its own sub-layout. Inflating goes from
 * inflate(inflater) to the default layout, then to a null parent with attachToRoot true, then to
 * the four-argument overload, which calls bindView with position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class ArchiveShareDialogHolder2 extends ViewBinder
{
    public LinearLayout rootLayout;

    public TextView notice;

    public EditText titleInput;

    public EditText descInput;

    public TwoButtonHolder2 yhOption;

    public TwoButtonDialogHolder2 tkOption;

    public TwoButtonHolder normalOption;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public ArchiveShareDialogHolder2 bindView(View convertView, View parent, int position)
    {
        // rootLayout is assigned first because every later lookup searches inside it; a missing id
        // leaves the matching field null rather than failing here.
        this.rootLayout = (LinearLayout) (convertView == null ? parent : convertView);
        this.notice = this.rootLayout.findViewById(R.id.dlg_vs_archive_share_notice);
        this.titleInput = this.rootLayout.findViewById(R.id.dlg_vs_archive_share_title);
        this.descInput = this.rootLayout.findViewById(R.id.dlg_vs_archive_share_desc);
        // Each option row gets a new holder on every bind, so rebinding replaces yhOption,
        // tkOption and normalOption with new instances.
        this.yhOption = new TwoButtonHolder2().attach(this.rootLayout.findViewById(R.id
                .dlg_vs_archive_share_yh));
        this.tkOption = new TwoButtonDialogHolder2().attach(this.rootLayout.findViewById(R.id
                .dlg_vs_archive_share_tk));
        this.normalOption = new TwoButtonHolder().attach(this.rootLayout.findViewById(R.id
                .dlg_vs_archive_share_normal));
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public ArchiveShareDialogHolder2 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_vs_archive_share);
    }

    @Override
    public ArchiveShareDialogHolder2 inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveShareDialogHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // With a non-null parent and attachToRoot true, LayoutInflater.inflate returns parent
        // itself, so bindView then casts parent and requires it to be a LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveShareDialogHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
