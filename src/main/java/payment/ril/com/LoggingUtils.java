/*
 * Logging facade whose info, debug and error methods all have empty bodies, so every call produces
 * no output and no side effects, whatever the arguments.
 */
package payment.ril.com;

import android.content.Context;

public class LoggingUtils
{
   public static boolean flag = true;

   public static void i( String tag, String message )
   {

   }

   public static void i( String tag, String message, Throwable tr )
   {

   }

   public static void d( String tag, String message )
   {

   }

   public static void d( String tag, String message, Throwable tr )
   {

   }

   public static void e( String tag, String message, Context mContext )
   {

   }

   public static void e( String tag, String message, Throwable tr, Context mContext )
   {

   }
}
