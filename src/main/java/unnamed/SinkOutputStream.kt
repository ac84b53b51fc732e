/*
 * Adapts one OutputStream class to two targets: kind 0 forwards bytes to a FileOutputStream, and
 * kind 1 feeds them into a Guava PrimitiveSink. The constructor used fixes kind and target, and
 * each override branches on kind and casts target to match.
 */
package unnamed

import com.google.common.base.Preconditions
import com.google.common.hash.PrimitiveSink
import java.io.FileOutputStream
import java.io.OutputStream

class SinkOutputStream:OutputStream
{
    val kind:Int
    val target:Any

    constructor(stream:FileOutputStream):super()
    {
        this.kind=0
        this.target=stream
    }

    constructor(sink:PrimitiveSink):super()
    {
        this.kind=1
        // Only the sink constructor null-checks its argument, so a null sink fails here rather
        // than on the first write.
        this.target=Preconditions.checkNotNull(sink)
    }

    override fun flush()
    {
        when(kind)
        {
            0->
            {
                (target as FileOutputStream).flush()

            }
            else->super.flush()
        }
    }
    override fun toString():String
    {
        return when(kind)
        {
            1->"Funnels.asOutputStream("+(target as PrimitiveSink).toString()+")"
            else->super.toString()
        }

    }
    override fun write(value: ByteArray)
    {
        when(kind)
        {
            0->(target as FileOutputStream).write(value)
            else->{
                (target as PrimitiveSink).putBytes(value)
            }
        }
    }
    override fun write(data:ByteArray,offset:Int,count:Int)
    {
        when(kind)
        {
            0->(target as FileOutputStream).write(data,offset,count)
            else->{
                (target as PrimitiveSink).putBytes(data,offset,count)
            }
        }
    }
    override fun write(data:Int)
    {
        when(kind)
        {
            0->(target as FileOutputStream).write(data)
            else->{
             (target as PrimitiveSink).putByte(data.toByte())
            }
        }
    }
    // Closing never closes the FileOutputStream. For a sink, the base OutputStream close does
    // nothing.
    override fun close()
    {
        if (kind != 0) {
            super.close()
        }

    }
}
