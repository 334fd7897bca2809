/*
 * Binds a scrolling user profile screen: an avatar text and icon plus eight profile rows, from
 * nickname through gender, birthday, country, email and three account entries. Each row is found
 * by id and handed to its own freshly created UserInfoItemBinding, so this holder owns the row
 * bindings. The inflate overloads supply the default layout and attachment settings, inflate, and
 * then call bindView, after which every field has been assigned.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

public final class UserInfoHolder extends ViewBinder
{
    public ScrollView rootView;
    public TextView avatarText;
    public ImageView avatarIcon;
    public UserInfoItemBinding nickName;
    public UserInfoItemBinding genderField;
    public UserInfoItemBinding birthdayField;
    public UserInfoItemBinding countryField;
    public UserInfoItemBinding emailField;
    public UserInfoItemBinding googleField;
    public UserInfoItemBinding facebookField;
    public UserInfoItemBinding twitterField;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public UserInfoHolder bindView(View view, View contentView, int index)
    {
        // view is preferred; contentView is the fallback and, on the inflate path, is the parent.
        view = view != null ? view : contentView;
        this.rootView = ((ScrollView) view);
        this.avatarText = view.findViewById(R.id.fragment_user_info_avatar_txt);
        this.avatarIcon = view.findViewById(R.id.fragment_user_info_avatar_icon);
        // The eight attach calls are independent, since each lookup starts from the same root, so
        // their order does not affect which views are found.
        this.nickName = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_nick_name));
        this.genderField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_gender));
        this.birthdayField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_birthday));
        this.countryField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_country));
        this.emailField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_email));
        this.googleField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_google));
        this.facebookField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_facebook));
        this.twitterField = new UserInfoItemBinding().attach(view.findViewById(R.id.fragment_user_info_twitter));
        return this;
    }

    @Override
    public UserInfoHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.fragment_user_info);
    }

    @Override
    public UserInfoHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public UserInfoHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        // Attaching by default means that, for a non-null parent, rootView is cast from parent
        // rather than from the inflated layout.
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public UserInfoHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View view = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(view, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
