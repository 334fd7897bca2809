/*
 * Pairs a ManagedWindow with the state WindowQueue uses. The name keys the queue, and priority
 * orders it. The ready flag gates showing, and the cancelable flag decides whether a dismissal
 * shows the next window. The showing flag is set and cleared by the queue. Instances come only
 * from Builder, whose fields are copied once in the private constructor.
 */
package app.window;

public class WindowWrapper {

    /**
     * Higher values are shown first; zero unless the builder sets one.
     */
    private int priority;

    /**
     * Used as the queue's map key and compared when a dismiss listener fires, so it must be set
     * and unique among queued windows.
     */
    private String name;

    /**
     * Not taken from the builder, so every built wrapper starts as not showing.
     */
    private boolean showing;

    /**
     * True by default; when false, dismissing this window does not advance the queue.
     */
    private boolean cancelable = true;

    /**
     * False by default, so the queue will not show the window until this is set, either directly
     * or through enableWindow.
     */
    private boolean ready;

    private WindowType type;

    private ManagedWindow window;

    public int getPriority() {
        return priority;
    }

    public ManagedWindow getWindow() {
        return window;
    }

    public String getName() {
        return name;
    }

    public WindowType getType() {
        return type;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWindow(ManagedWindow window) {
        this.window = window;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setType(WindowType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WindowWrapper{" +
                "mWindowName='" + name + '\'' +
                ", isWindowShow=" + showing +
                '}';
    }

    private WindowWrapper(Builder builder) {
        this.window = Builder.getWindow(builder);
        this.priority = Builder.getPriority(builder);
        this.type = Builder.getType(builder);
        this.name = Builder.getName(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.ready = Builder.isReady(builder);
    }

    public static class Builder {

        private int priority;

        private String name;

        private boolean showing;

        private boolean cancelable = true;

        private boolean ready;

        private WindowType type;

        private ManagedWindow window;


        /**
         * Static accessors that let the wrapper's private constructor read the builder's fields.
         */
        public static ManagedWindow getWindow(Builder builder){
            return builder.window;
        }

        public static int getPriority(Builder builder){
            return builder.priority;
        }

        public static WindowType getType(Builder builder){
            return builder.type;
        }

        public static String getName(Builder builder){
            return builder.name;
        }

        public static boolean isCancelable(Builder builder){
            return builder.cancelable;
        }

        public static boolean isReady(Builder builder){
            return builder.ready;
        }


        /**
         * Values are not checked here; a null window makes enqueueWindow ignore the wrapper.
         */
        public WindowWrapper build(){
            return new WindowWrapper(this);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setReady(boolean ready) {
            this.ready = ready;
            return this;
        }


        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setShowing(boolean showing) {
            this.showing = showing;
            return this;
        }

        public Builder setWindow(ManagedWindow window) {
            this.window = window;
            return this;
        }

        public Builder setType(WindowType type) {
            this.type = type;
            return this;
        }
    }
}
