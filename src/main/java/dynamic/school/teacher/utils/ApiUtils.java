/*
 * Hands out the teacher network client that ApiServiceFactory builds for the MyNetworkClient
 * interface.
 */
package dynamic.school.teacher.utils;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.network.MyNetworkClient;

public class ApiUtils {

    public static MyNetworkClient getApiService() {
        return ApiServiceFactory.create(MyNetworkClient.class);
    }
}
