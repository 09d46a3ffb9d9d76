/*
 * Holds enabled, visible and loading flags, with two presets that set all three together.
 */
package app.utils;

public class StateFlags {
    private boolean enabled,visible,loading;

    /**
     * Always hides and clears loading, leaving only enabled as given.
     */
    public void setEnabledState(boolean enabled){
        setEnabled(enabled);
        setVisible(false);
        setLoading(false);
    }

    /**
     * Loading implies enabled but hidden.
     */
    public void setLoadingState(){
        setEnabled(true);
        setVisible(false);
        setLoading(true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True if either flag is set. The loading flag plays no part.
     */
    public boolean isEnabledOrVisible(){
        return isVisible()||isEnabled();
    }

    public void setEnabled(final boolean enabled) {
        this.enabled=enabled;
    }

    public void setVisible(final boolean visible) {
        this.visible=visible;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
