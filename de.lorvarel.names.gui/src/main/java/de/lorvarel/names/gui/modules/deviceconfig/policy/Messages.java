/*
 * Loads the policy manager's translated UI strings. RWT.NLS fills each public String field of a
 * per-session Messages instance from the bundle entry of the same name.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import org.eclipse.rap.rwt.RWT;

/**
 * De-Facto singleton class for loading externalized language strings.
 * 
 * @see RWT#NLS
 */
public class Messages {

    /**
     * Base name of the bundle; the locale-specific variant is resolved for the current UI session.
     */
    private static final String BUNDLE_NAME = "policy_manager_modul";

    // -------------------
    // Translatable fields
    // -------------------

    public String AssignDialog_Edit_Policy;

    public String AssignDialog_Target_policy_groups;

    public String AssignDialog_Search;

    public String AssignDialog_Targets;

    public String AssignDialog_Assigned_objects_to_this_policy;

    public String AssignDialog_Policy_group_name;

    public String AssignDialog_Target_name;

    public String AssignDialog_Assigned_objects_name;

    public String AddRuleDialog_Add_rule;

    public String AddRuleDialog_Rule_name;

    public String AddRuleDialog_Rule_type;

    public String AddRuleDialog_Value;

    public String AddRuleDialog_Must_exist;

    public String AddRuleDialog_Must_not_exist;

    public String AddRuleDialog_Enter_value;

    public String ClonePolicyTreeDialog_Clone_Policy;

    public String ClonePolicyTreeDialog_Name;

    public String EditDialog_Edit_policy;

    public String EditDialog_Policy_rules;

    public String EditDialog_Add_new_rule;

    public String EditDialog_Remove;

    public String EditDialog_Rule;

    public String EditDialog_Type;

    public String EditDialog_Allowed_values;

    public String EditDialog_XPath;

    public String NewPolicyTreeDialog_New_Policy;

    public String NewPolicyTreeDialog_Name;

    public String PolicyEditor_Policy_Management;

    public String PolicyEditor_New;

    public String PolicyEditor_Clone;

    public String PolicyEditor_Remove;

    public String PolicyEditor_View;

    public String PolicyEditor_Set_as_Default;

    public String PolicyEditor_Show_History;

    public String PolicyEditor_Assign;

    // ---------------
    // Getter & setter
    // ---------------

    /**
     * Returns the de-facto singleton instance of {@link Messages} for the current session.
     * 
     * @return instance
     */
    public static Messages get() {
        // The lookup uses the current UI session's locale, so the dialogs call this each time they
        // need a label rather than keeping an instance.
        return RWT.NLS.getUTF8Encoded(BUNDLE_NAME, Messages.class);
    }
}
