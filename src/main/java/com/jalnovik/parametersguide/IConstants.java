package com.jalnovik.parametersguide;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants shared by the DAOs.
 */
public interface IConstants {
	/** Sheet steel gauge, as the tables spell it, to its thickness in millimetres. */
	Map<String, Double> THICKNESS_US_METRIC = new HashMap<String, Double>() {
		private static final long serialVersionUID = 1L;
		{
			put("18 Ga", 1.214);
			put("16 Ga", 1.519);
			put("14 Ga", 1.897);
			put("10 Ga", 3.416);
		}
	};
}
