package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.dom.deviceconfig.ChassisType;
import de.lorvarel.names.dom.deviceconfig.S20;
import de.lorvarel.names.dom.deviceconfig.S21;
import de.lorvarel.names.dom.deviceconfig.S5Plus;
import de.lorvarel.names.dom.deviceconfig.S6;
import de.lorvarel.names.dom.deviceconfig.S7;
import de.lorvarel.names.dom.deviceconfig.S8;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

/**
 * Describes one chassis position: its slot type, chosen option, slot number, board place number,
 * submodule option and activation state.
 */
public class ItemData
{
	private ChassisComposite.Type type;

	private EnumText selectedOption;

	private String subModuleOption;

	private int slotNumber;

	private int bordPlaceNumber;

	private String activationState;


	/**
	 * The activation state is not set here. It stays null until setActivationState is called.
	 */
	public ItemData(final ChassisComposite.Type type, final EnumText selectedOption, final int slotNumber, final int bordPlaceNumber,
			final String subModuleOption)
	{
		super();
		this.type = type;
		this.selectedOption = selectedOption;
		this.slotNumber = slotNumber;
		this.bordPlaceNumber = bordPlaceNumber;
		this.subModuleOption = subModuleOption;
	}


	public String getActivationState()
	{
		return activationState;
	}


	public void setActivationState(final String activationState)
	{
		this.activationState = activationState;
	}


	/**
	 * The Type is handed out as EnumText. Its setter is named setSlotType.
	 */
	public EnumText getType()
	{
		return type;
	}


	public void setSlotType(final ChassisComposite.Type slotType)
	{
		this.type = slotType;
	}


	public EnumText getSelectedOption()
	{
		return selectedOption;
	}


	public void setSelectedOption(final EnumText selectedOption)
	{
		this.selectedOption = selectedOption;
	}


	public int getSlotNumber()
	{
		return slotNumber;
	}


	public void setSlotNumber(final int slotNumber)
	{
		this.slotNumber = slotNumber;
	}


	public int getBordPlaceNumber()
	{
		return bordPlaceNumber;
	}


	public void setBordPlaceNumber(final int bordPlaceNumber)
	{
		this.bordPlaceNumber = bordPlaceNumber;
	}


	public String getSubModuleOption()
	{
		return subModuleOption;
	}


	public void setSubModuleOption(final String subModuleOption)
	{
		this.subModuleOption = subModuleOption;
	}

	/**
	 * Enumeration for the Active / InActive choice
	 * 
	 */
	public static enum InterfaceOption implements EnumText
	{
		/**
		 * Constant names differ from their display texts. getText returns "Active" or "Inactive".
		 */
		Aktiv("Active"), Inaktiv("Inactive");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private InterfaceOption(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Enumeration for the interface Type
	 * 
	 */
	enum InterfaceTypeEnum implements EnumText
	{
		ISDN("ISDN"), ANA("ANA");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private InterfaceTypeEnum(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Enumeration for the chassis
	 * 
	 */
	enum ChassisOption implements EnumText
	{
		S5_PLUS("S5_PLUS"), S6("S6"), S7("S7"), S8("S8"), S20("S20"), S21("S21");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private ChassisOption(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}


		/**
		 * Translates a {@link ChassisType} type into an enum object.
		 * 
		 * @param chassis the model object to translate
		 * @return the corresponding enum object
		 */
		public static ChassisOption fromChassis(final ChassisType chassis)
		{
			// The first matching instanceof wins. If any of these model types extends another, the
			// more specific one must be tested first. A null or unlisted chassis yields null.
			if (chassis instanceof S21) return S21;
			else if (chassis instanceof S20) return S20;
			else if (chassis instanceof S8) return S8;
			else if (chassis instanceof S7) return S7;
			else if (chassis instanceof S6) return S6;
			else if (chassis instanceof S5Plus) return S5_PLUS;
			else
				return null;
		}
	}

	/**
	 * Enumeration for the first slot
	 * 
	 */
	enum FirstSlotOption implements EnumText
	{
		CCU4("CCU4"), CCU5("CCU5");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private FirstSlotOption(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Enumeration for the types in each slot
	 * 
	 */
	public static enum SlotOption implements EnumText
	{
		/**
		 * Empty shares ChassisHelper.EMPTY_TEXT with SubModuleOption.Empty, so an empty slot and
		 * an empty submodule show the same text.
		 */
		Empty(ChassisHelper.EMPTY_TEXT), CAU("CAU"), CAU2("CAU2"), ULU("ULU");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private SlotOption(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Enumeration for the submodules in each slot
	 * 
	 */
	public static enum SubModuleOption implements EnumText
	{
		Empty(ChassisHelper.EMPTY_TEXT), S04("S04"), ANA4("ANA4"), S2M2("S2M2"), U04_2B1Q("U04_2B1Q"), UK04_4B3T("UK04_4B3T"), UP04("UP04 ");

		private final String text;


		/**
		 * @param text the text for the enum
		 */
		private SubModuleOption(final String text)
		{
			this.text = text;
		}


		/**
		 * @return The text value for the enumeration
		 */
		@Override
		public String getText()
		{
			return text;
		}
	}

}
