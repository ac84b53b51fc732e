/*
 * Packs several one-argument lambdas into one class: kind picks the behavior and fraction is the
 * one captured value. Kinds 0–2 fill inspector info for fill-max modifiers. Kind 3 loosens and
 * shifts Constraints. Kinds 4–10 set a transform on a ConstraintReference. Any other kind applies
 * a size or padding Modifier. The public invoke casts its argument to the type the kind expects,
 * so an argument of another type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.constraintlayout.core.state.ConstraintReference

class ModifierLambda(val fraction:Float,val kind:Int):Function1<Any,Any?>
{
   /**
    * Kinds 0–2 and 4–10 return Unit from their helper call, so only kind 3 and the Modifier kinds
    * give a useful result.
    */
   override fun invoke(p1:Any):Any
   {
       return when(kind)
       {
           0->
           {
               invoke(p1 as InspectorInfo)

           }
           1->
           {
               invoke(p1 as InspectorInfo)

           }
           2->
           {
               invoke(p1 as InspectorInfo)

           }
           // Sets both minimums to 0, then offsets vertically by minus the rounded fraction. For
           // example, a rounded fraction of 12 turns maxHeight 100 into 88. Offset results never
           // go below zero.
           3->
           {
               (p1 as Constraints).copy(minWidth = 0, minHeight = 0).offset(vertical =
                   -FloatRounding.roundToInt(fraction)
               )
           }
           4->applyTransform(p1 as ConstraintReference)
           5->applyTransform(p1 as ConstraintReference)
           6->applyTransform(p1 as ConstraintReference)
           7->applyTransform(p1 as ConstraintReference)
           8->applyTransform(p1 as ConstraintReference)
           9->applyTransform(p1 as ConstraintReference)
           10->applyTransform(p1 as ConstraintReference)

                           11->applyToModifier(p1 as Modifier)
           12->applyToModifier(p1 as Modifier)
           13->applyToModifier(p1 as Modifier)
           else -> applyToModifier(p1 as Modifier)
       }
   }
    /**
     * Reads fraction as a dp amount: 11 sets width, 12 sets height, 13 adds top padding, and any
     * other kind adds bottom padding.
     */
    fun applyToModifier(it:Modifier):Modifier
    {
        return when(this.kind)
        {
            11->
            {

                it.width(fraction.dp)

            }
            12->
            {
              it.height(fraction.dp)
            }
            13->
            {
              it.padding(top=fraction.dp)
            }
         else->it.padding(bottom=fraction.dp)


        }


    }
    /**
     * Only reached for kinds 4–10, so the else branch means kind 10, scaleY.
     */
    fun applyTransform(it:ConstraintReference)
    {
        when(kind)
        {
            4->
            {
                it.pivotX(fraction)
            }
            5->
            {
                it.pivotY(fraction)

            }
            6->
            {
                it.rotationX(fraction)

            }
            7->
            {
                it.rotationY(fraction)
            }
            8->
            {
                it.rotationZ(fraction)
            }
            9->
            {

                    it.scaleX(fraction)

            }
            else->
            {
             it.scaleY(fraction)
            }
        }
    }
    /**
     * Names the inspector entry after the fill-max modifier for the kind and records fraction
     * under "fraction". The else branch is only reached by kind 2.
     */
    fun invoke(p1:InspectorInfo)
    {
        when(kind)
        {
            0->
            {
                p1.let { inspectorInfo->

                    inspectorInfo.name = "fillMaxHeight"
                    inspectorInfo

            }
                .properties.let {
                        propertyMap->
                    propertyMap.set("fraction",fraction)
                }}
            1->
            {
                p1.let { inspectorInfo->

                    inspectorInfo.name = "fillMaxSize"
                    inspectorInfo

            }
                .properties.let {
                        propertyMap->
                    propertyMap.set("fraction",fraction)
                }}
            else->
            {
                p1.let { inspectorInfo->

                    inspectorInfo.name = "fillMaxWidth"
                    inspectorInfo

            }
                .properties.let {
                        propertyMap->
                    propertyMap.set("fraction",fraction)
                }}

        }

    }

}
