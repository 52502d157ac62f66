/*
 * Maps each listed SignUpField constant to a case number: an array sized to the enum is indexed by
 * the constant's ordinal, giving Password 1, ConfirmPassword 2, Email 3, FirstName 4 and LastName
 * 5. Both arrays hold this same mapping and are filled once in the static initializer.
 */
package com.zalvovik.screen.auth.signup.view.form;

import com.zalvovik.screen.auth.signup.interactor.field.SignUpField;

// Ordinal-to-case lookup tables used by switches over SignUpField.
public final class SignUpFieldSwitchMap {
    public static final int[] $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField = new int[SignUpField.values().length];
    /**
     * Declared without a value, so the static block below must assign it exactly once.
     */
    public static final int[] $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$;

    static {
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField[SignUpField.Password.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField[SignUpField.ConfirmPassword.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField[SignUpField.Email.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField[SignUpField.FirstName.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField[SignUpField.LastName.ordinal()] = 5;
        // Any other SignUpField constant keeps the default 0, which matches none of the case
        // numbers; Email, for example, reads index Email.ordinal() and finds 3.
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$ = new int[SignUpField.values().length];
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$[SignUpField.Password.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$[SignUpField.ConfirmPassword.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$[SignUpField.Email.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$[SignUpField.FirstName.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$auth$signup$interactor$field$SignUpField$[SignUpField.LastName.ordinal()] = 5;
    }
}
