/*
 * Holds named int constants: three are compile-time constants, and membership_disabled is left
 * blank and set once in the static block.
 */
package future.resources;

public final class IntResources
{
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int membership_disabled;
    public static final int mtrl_btn_textappearance_all_caps = 2131034119;

    static {
        membership_disabled = 2131034116;
    }
}
