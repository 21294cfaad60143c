/*
 * A mutable request body listing the command names whose hashes are wanted, plus var1 and a fixed
 * store type.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Asks the server for the PayU hashes of the given commands.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyPayuHashes {

    /**
     * Final and set only in the constructor, so every instance carries the same value and callers
     * cannot change it.
     */
    final String storeType;
    private List<String> commands;
    private String var1;

    public RequestBodyPayuHashes() {
        storeType = "bigbazaar";
    }

    public String getStoreType() {
        return storeType;
    }

    public List<String> getCommands() {
        return commands;
    }

    public void setCommands(List<String> commands) {
        this.commands = commands;
    }

    public String getVar1() {
        return var1;
    }

    public void setVar1(String var1) {
        this.var1 = var1;
    }
}
