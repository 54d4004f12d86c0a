/*
 * Receives a change of scroll offsets: the fractions, their steps and the pixel offsets.
 */
package welnelix.lwp.angkorwat;

public interface IOffsetsChanged
{
	void offsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset);
}
