package app.callback.view;

/**
 * The search of an app list: the text searched for, and what the list says when nothing matches
 * (title) or when it is empty (summary).
 */
public interface TextSource {

    void setName(String name);

    String getName();

    CharSequence getTitle();

    CharSequence getSummary();
}
