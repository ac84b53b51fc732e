/*
 * Packs six Gson type adapter factories into one class, chosen by kind: 0 for arrays, 1 for
 * java.util.Date, 2 for enums, 3 for java.sql.Date, 4 for java.sql.Time and any other value for
 * java.sql.Timestamp. Each branch returns null for a type it does not handle, which lets Gson try
 * its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class SwitchingTypeAdapterFactory implements TypeAdapterFactory {
   public final int kind;

   public SwitchingTypeAdapterFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final TypeAdapter create(Gson gson, TypeToken token) {
      int kind = this.kind;
      TypeAdapter adapter = null;
      Type type;
      switch (kind) {
         case 0:
            type = token.getType();
            // Generic array types and array classes both pass. For String[], gson supplies the
            // String adapter, and String.class becomes the element type.
            if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class)type).isArray())) {
               return null;
            }

            type = $Gson$Types.getArrayComponentType(type);
            adapter = gson.getAdapter(TypeToken.get(type));
            return new ArrayTypeAdapter(gson, adapter, $Gson$Types.getRawType(type));
         case 1:
            // The comparison is exact, so subclasses such as java.sql.Date are left to other
            // branches.
            if (token.getRawType() == Date.class) {
               adapter = new DateTypeAdapter();
            }

            return adapter;
         case 2:
            Class rawType = token.getRawType();
            // Enum itself is excluded; only concrete enum types and their constant subclasses
            // pass.
            if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
               // enum constants with bodies are subclasses of the declaring enum
               Class enumType = rawType;
               // isEnum is false for such a subclass, so the superclass supplies the enum type the
               // adapter is built for.
               if (!rawType.isEnum()) {
                  enumType = rawType.getSuperclass();
               }

               adapter = new EnumTypeAdapter(enumType);
            }

            return adapter;
         case 3:
            if (token.getRawType() == java.sql.Date.class) {
               adapter = new SqlDateTypeAdapter();
            }

            return adapter;
         case 4:
            if (token.getRawType() == Time.class) {
               adapter = new SqlTimeTypeAdapter();
            }

            return adapter;
         default:
            if (token.getRawType() == Timestamp.class) {
               TypeAdapter dateAdapter = gson.getAdapter(Date.class);
               adapter = new SqlTimestampTypeAdapter(dateAdapter);
            }

            return adapter;
      }
   }
}
