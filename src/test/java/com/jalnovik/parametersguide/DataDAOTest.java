/*
 * Runs the three DAOs under Robolectric against the tables built from the bundled assets. One test
 * asks each DAO for a column with an empty DTO, so no filter applies, and checks that sizes come
 * back in ascending order of size for both inches and millimetres. The other test checks that a
 * full SMAW selection finds its row only in the U.S. table and gives nothing once one field is
 * null.
 */
package com.jalnovik.parametersguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped tables as the DAOs read them for the screens. */
@RunWith(RobolectricTestRunner.class)
public class DataDAOTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sizesSortByMillimetresInEveryForm() {
		// In text order "10 mm" would sort before "2 mm", so the expected list shows that the
		// order is numeric.
		assertEquals(asList("2 mm", "3 mm", "3.5 mm", "5 mm", "10 mm"), new SMAWDataDAO(context)
				.getParametersSMAW("SMAWMetric", new SMAWDataDTO(), "metalThickness"));
		assertEquals(asList("3/32\"", "1/8\"", "5/32\""), new SMAWDataDAO(context)
				.getParametersSMAW("SMAWUS", new SMAWDataDTO(), "electrodeDia"));
		assertEquals(asList("1.2 mm", "3 mm", "5 mm", "6 mm", "10 mm"), new GMAWDataDAO(context)
				.getParametersGMAW("GMAWMetric", new GMAWDataDTO(), "metalThickness"));
		assertEquals(asList(".030\"", ".035\"", ".045\""), new GMAWDataDAO(context)
				.getParametersGMAW("GMAWUS", new GMAWDataDTO(), "wireDia"));
		assertEquals(asList("1.6 mm", "3 mm", "5 mm", "10 mm"), new GTAWDataDAO(context)
				.getParametersGTAW("GTAWMetric", new GTAWDataDTO(), "metalThickness"));
		// In inches 1/16 < 3/32 < 1/8 < 5/32, whereas text order would put "1/8\"" second.
		assertEquals(asList("1/16\"", "3/32\"", "1/8\"", "5/32\""), new GTAWDataDAO(context)
				.getParametersGTAW("GTAWUS", new GTAWDataDTO(), "tungstenSize"));
	}

	@Test
	public void lookUpNeedsAllFiveInTheUnitsOwnTable() {
		SMAWDataDTO dto = new SMAWDataDTO();
		dto.setMaterial("Stainless Steel");
		dto.setThickness("1/8\"");
		dto.setElectrode("E308L-16");
		dto.setDiameter("1/8\"");
		dto.setPolarity("DCEP");
		// Each look-up closes its DAO's database, as a settings screen makes one per visit.
		assertEquals(asList("75-110", "Drag angle 10 to 15 degrees; avoid wide weaving."),
				new SMAWDataDAO(context).getLookUpDataForSMAW("SMAWUS", dto));
		// The look-up returns an empty list, not null, since isEmpty() is called directly on the
		// result.
		assertTrue(new SMAWDataDAO(context).getLookUpDataForSMAW("SMAWMetric", dto).isEmpty());
		dto.setPolarity(null);
		// With polarity null the look-up returns nothing, so all five values are needed to find a
		// row.
		assertTrue(new SMAWDataDAO(context).getLookUpDataForSMAW("SMAWUS", dto).isEmpty());
	}
}
