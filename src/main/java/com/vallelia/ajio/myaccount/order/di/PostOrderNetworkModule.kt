/*
 * Hilt module in the singleton component that builds the post-order data path: the two order APIs
 * come from AjioApiConnector and are cached as singletons, PostOrderRepositoryImpl combines them,
 * and PostOrderFunctionalRepoImpl wraps that repository. The repository and wrapper are unscoped,
 * so each injection gets a fresh instance built on the same shared API objects. The application
 * context is also exposed as a plain Context.
 */
package com.vallelia.ajio.myaccount.order.di

import android.content.Context
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.myaccount.order.repo.PostOrderRepository
import com.vallelia.ajio.myaccount.order.repo.PostOrderRepositoryImpl
import com.vallelia.ajio.services.network.api.OrderDetailApi
import com.vallelia.ajio.services.network.api.OrderListApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PostOrderNetworkModule {


    @Singleton
    @Provides
    fun bindOrderDetails(): OrderDetailApi{
        return AjioApiConnector.getOrderDetailApi();
    }
    @Provides
    fun bindPostOrderUseCases(postOrderRepository: PostOrderRepository): PostOrderFunctionalRepoImpl {
        return PostOrderFunctionalRepoImpl(postOrderRepository)
    }


    /**
     * Unscoped, so every consumer gets its own repository instance.
     */
    @Provides
    fun bindApiRepo(orderDetailService: OrderDetailApi,orderListApi: OrderListApi): PostOrderRepository {
        return PostOrderRepositoryImpl(orderDetailService,orderListApi)
    }

    @Singleton
    @Provides
    fun bindOrderListing(): OrderListApi {
        return AjioApiConnector.getOrderListApi();
    }

    /**
     * Any unqualified Context injected from this graph resolves to the application context.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }

}
