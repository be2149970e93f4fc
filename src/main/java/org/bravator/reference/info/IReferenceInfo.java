/*
 * A JSON description that builds its IReference within a culture, with the caller choosing I.
 */
package org.bravator.reference.info;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;

public interface IReferenceInfo
{

	<I extends IReference> I getReference(Culture culture);
}
