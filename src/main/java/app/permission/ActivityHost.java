package app.permission;

/**
 * PermissionX's host fragment under the name the merged holders use, as far as they read it: the
 * companion constant lgcast utils.c_2 touches before it completes a callback.
 */
public class ActivityHost {
    public static final int hostState = 0;
}
