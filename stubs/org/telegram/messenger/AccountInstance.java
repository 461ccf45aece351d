// Stand-in for the messenger base: one account's access to its controllers.
package org.telegram.messenger;

public class AccountInstance {

    private static final AccountInstance[] Instance = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static synchronized AccountInstance getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new AccountInstance(num);
        }
        return Instance[num];
    }

    private AccountInstance(int account) {
        currentAccount = account;
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }
}
