// Stand-in for the class messaging service SDK's (Agora RTM) result callback: the messaging service
// is a host service that is not rebuilt here.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
