package com.zendesk.sdk.network.impl;

import com.zendesk.logger.Logger;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

class StubProviderFactory {

    /**
     * Create a stub proxy which logs every call and reports an error to the first callback
     * argument, if there is one.
     * @param serviceInterface Interface class of stub to create.
     * @param <E> type of this interface.
     * @return A stub proxy of this type, or null if it could not be created.
     */
    static <E> E createStub(Class<E> serviceInterface) {

        Object stub = null;

        try {
            // The proxy is made through getProxyClass and its InvocationHandler constructor, which
            // is the same as Proxy.newProxyInstance.
            stub = Proxy.getProxyClass(serviceInterface.getClassLoader(), serviceInterface)
                    .getConstructor(InvocationHandler.class)
                    .newInstance(new StubInvocationHandler(serviceInterface));

        } catch (Exception e) {
            Logger.w("StubProviderFactory", "Unable to create stub provider. Error: %s", e.getMessage());
        }

        //noinspection unchecked
        return (E) stub;
    }

    private static class StubInvocationHandler implements InvocationHandler {

        private Class serviceClass;

        StubInvocationHandler(Class serviceClass) {
            this.serviceClass = serviceClass;
        }

        /**
         * Every method on the stub is handled here: it logs the call and returns without doing any
         * work.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Get fail-fast callback if one has been provided.
            ZendeskCallback failFast = null;

            // Methods without parameters are invoked with null args
            if (args != null) {
                // Only the first ZendeskCallback argument is told of the error; any later ones get
                // nothing.
                for (Object arg : args) {
                    if (arg instanceof ZendeskCallback) {
                        failFast = (ZendeskCallback) arg;
                        break;
                    }
                }
            }

            // Output error message
            String serviceClassName = serviceClass.getSimpleName();
            String message = String.format(Locale.US, "Zendesk not initialised! You tried to call: %s#%s(...)"
                    , serviceClassName, method.getName());
            Logger.d(serviceClassName, message);

            // Call fail fast
            if (failFast != null) {
                failFast.onError(new ErrorResponseAdapter(message));
            }
            // Returning null works for void methods, but a method returning a primitive would
            // throw NullPointerException when it is unboxed.
            return null; // And carry on...
        }
    }
}
