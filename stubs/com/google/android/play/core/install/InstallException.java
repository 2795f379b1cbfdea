// Stand-in for the Play Core install exception.
package com.google.android.play.core.install;

import com.google.android.gms.common.api.ApiException;

public class InstallException extends ApiException {
    public InstallException(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
