/*
 * Returns a fresh student API client from ApiServiceFactory on every call, never a shared one.
 */
package dynamic.school.student.api;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.network.MyNetworkClient;

public class ApiClientProvider {

    public static MyNetworkClient getClient() {
        return ApiServiceFactory.create(MyNetworkClient.class);
    }
}
