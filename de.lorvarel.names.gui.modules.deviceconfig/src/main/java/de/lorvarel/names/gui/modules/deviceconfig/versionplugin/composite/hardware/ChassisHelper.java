/*
 * Builds an SWT tree mirroring the device's hardware model, and keeps interface IDs in that model
 * consistent. The chassis node's children are slot nodes, then board nodes, then interface nodes,
 * plus PSU nodes for an S21 chassis. Each node carries an ItemData and model objects under the
 * string keys below, so later GUI code can map a node back to the model object it shows. While
 * nodes are built, active interface IDs are collected into a set and a map, and the first slot is
 * remembered. A second path walks the same model through the doForEach methods into an identity
 * map from interface to slot and board. updateInterfaceIds and getInterfaceName both work from
 * that map, and updateInterfaceIds also renames references to interface IDs in the telephony
 * configuration.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.ANA4;
import de.lorvarel.names.dom.deviceconfig.ANA4InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ANAInterfaceType;
import de.lorvarel.names.dom.deviceconfig.CAU;
import de.lorvarel.names.dom.deviceconfig.CAU2;
import de.lorvarel.names.dom.deviceconfig.CCU4;
import de.lorvarel.names.dom.deviceconfig.CCU4OnBoardType;
import de.lorvarel.names.dom.deviceconfig.CCU5;
import de.lorvarel.names.dom.deviceconfig.CCUType;
import de.lorvarel.names.dom.deviceconfig.ChannelPermissionType;
import de.lorvarel.names.dom.deviceconfig.ChassisType;
import de.lorvarel.names.dom.deviceconfig.FiveSlotChassis;
import de.lorvarel.names.dom.deviceconfig.HardwareType;
import de.lorvarel.names.dom.deviceconfig.ISDN2InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ISDN4InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ISDNInterfaceType;
import de.lorvarel.names.dom.deviceconfig.ISDNTrunkType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.Layer1MSType;
import de.lorvarel.names.dom.deviceconfig.Max128CodecsType;
import de.lorvarel.names.dom.deviceconfig.PSUType;
import de.lorvarel.names.dom.deviceconfig.S04;
import de.lorvarel.names.dom.deviceconfig.S21;
import de.lorvarel.names.dom.deviceconfig.S2M2;
import de.lorvarel.names.dom.deviceconfig.SixteenSlotChassis;
import de.lorvarel.names.dom.deviceconfig.SlotType;
import de.lorvarel.names.dom.deviceconfig.SubModuleType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationInterfaceType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.TwelveSlotChassis;
import de.lorvarel.names.dom.deviceconfig.TwoSlotChassis;
import de.lorvarel.names.dom.deviceconfig.U042B1Q;
import de.lorvarel.names.dom.deviceconfig.UK044B3T;
import de.lorvarel.names.dom.deviceconfig.ULU;
import de.lorvarel.names.dom.deviceconfig.ULUOnBoardType;
import de.lorvarel.names.dom.deviceconfig.UP04;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisComposite.PSUOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisComposite.Type;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.ChassisOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.FirstSlotOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.InterfaceOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.SlotOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.SubModuleOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog.InterfaceDialog.Layer1MSOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Kleine Helferfunktionen rund um das Chassis für GUI Zwecke.
 * 
 *
 */
public class ChassisHelper {
	
	/**
	 * Status text shown for a slot or board position that holds no model object; several node
	 * labels are built from it.
	 */
	public static String EMPTY_TEXT = "Empty";
	
	/**
	 * Key for TreeItem.setData under which each node stores the model object it shows: the
	 * chassis, slot, submodule, PSU value or interface container. The value may be null for empty
	 * positions.
	 */
	public static final String TYPE            = "TYPE";

	/**
	 * Key under which a board node stores its display text, such as the S04 option text or
	 * EMPTY_TEXT, rather than a model object.
	 */
	public static final String SUB_MODULE_TYPE = "SUB_MODULE_TYPE";
	
	/**
	 * Key holding the interface model object. It is set only on nodes of active interfaces;
	 * inactive interface nodes have no value under it.
	 */
	public static final String SELECTED_INTERFACE = "SELECTED_INTERFACE";

	/**
	 * Key set on a ULU slot node, holding Layer1MSType.SLAVE if any on-board interface is a slave
	 * and MASTER otherwise.
	 */
	public static final String ULU_MASTER_SLAVE = "ULU_MASTER_SLAVE";

	
	/** First Slot im Chassis **/
	private CCUType firstSlot;

	/**
	 * IDs of active interfaces mapped to their model objects, filled while the tree is built.
	 * Nothing in this class removes entries, so they accumulate across tree builds.
	 */
	private HashMap<String, InterfaceType> hashMapAllInterfacesIds = new HashMap<String, InterfaceType>();	

	/**
	 * Same IDs as the map above, filled at the same points during tree building.
	 */
	private HashSet<String> hashSetAllInterfacesIds = new HashSet<String>();	

	/**
	 * Slot number and slot model object; one instance is shared by every SubModule found in that
	 * slot.
	 */
	private class Module {
		int slotNumber;
		SlotType module;
	}

	/**
	 * Board position within its slot (0 for the ULU on-board part) together with the board and its
	 * owning Module.
	 */
	private class SubModule {
		int placeNumber;
		SubModuleType submodule;
		Module module;
	}

	/**
	 * Keyed by object identity, so two interface objects with equal contents still get separate
	 * entries. Filled lazily by populateInterfaceMap and rebuilt by updateInterfaceIds.
	 */
	private Map<InterfaceType, SubModule> interfaceMap = new IdentityHashMap<>();

	public HashMap<String, InterfaceType> getHashMapAllInterfacesIds() {
		return hashMapAllInterfacesIds;
	}

	public HashSet<String> getHashSetAllInterfacesIds() {
		return hashSetAllInterfacesIds;
	}

	/**
	 * firstSlot is only set as a side effect of building the tree, so a hidden Shell and Tree are
	 * created to run fillGuiByModel. Disposing the shell also disposes the tree. Because it
	 * creates widgets, this must run on the SWT UI thread, and each call adds the collected IDs
	 * again.
	 */
	public CCUType getFirstSlot() {
		
		//muss ein Tree im Hintergrund erzeugt werden
		Shell shell = new Shell();					
		Tree tree = new Tree(shell, SWT.SINGLE);		
		fillGuiByModel(tree);
		
		shell.dispose();
		
		return firstSlot;
	}
	
	
	/**
	 * 
	 * @param tree
	 * @return
	 */
	public TreeItem fillGuiByModel(Tree tree) {
		// The single root node is the chassis; everything else is created beneath it by
		// fillChassis.
		TreeItem rootNode = new TreeItem(tree, SWT.NONE);
		fillChassis(rootNode);
		rootNode.setExpanded(true);
		return rootNode;
	}
	
	/**
	 * 
	 * @param rootNode
	 */
	void fillChassis(TreeItem rootNode) {        
        // The chassis is read fresh from the session configuration on each build.
        ChassisType chassis = getModel().getChassis();
        ChassisOption chassisOption = ChassisOption.fromChassis(chassis); 
        rootNode.setText(chassisOption.getText());        
        // Two setData calls are used: the untyped one stores the ItemData, and the keyed one
        // stores the chassis model under TYPE.
        rootNode.setData(new ItemData(Type.Chassis, chassisOption, 0, 0, null));
        rootNode.setData(TYPE, chassis);
        
        // Slot 1 gets its own node builder because it holds a CCU. It reads getSlot1 as a CCUType
        // instead of the generic SlotType passed to the consumer.
        doForEachSlot(chassis, (slotType, slotNumber) -> {
            if (slotNumber == 1) {
                createFirstSlotByModel(rootNode, chassis.getSlot1());
            } else {
                createSlotByModel(rootNode, slotType, slotNumber);
            }
        });
        
		// add the PSUs if S21 Chassis
      if (chassis instanceof S21) {
          // PSU nodes are added after all slot nodes, so they appear last under the chassis.
          createPSUByModel(rootNode, ((S21) chassis).getPSU1(), 1);
          createPSUByModel(rootNode, ((S21) chassis).getPSU2(), 2);
      }
        
	}

	/**
	 * Führt den Consumer für alle existierenden Slots also Verkabelungs-Einschüben aus.
	 *  
	 * @param chassis
	 * @param consumer
	 */
	void doForEachSlot(ChassisType chassis, BiConsumer<SlotType, Integer> consumer) {
		// Slot 1 is reported for every chassis. The later type checks are independent ifs rather
		// than else-ifs, so a chassis that is an instance of several slot-count types gets all of
		// their slots in ascending order, up to slot 16. Null slots are passed through unchanged.
		consumer.accept(chassis.getSlot1(), 1);
		if (chassis instanceof TwoSlotChassis) {
			consumer.accept(((TwoSlotChassis) chassis).getSlot2(), 2);
		}
		if (chassis instanceof FiveSlotChassis) {
			consumer.accept(((FiveSlotChassis) chassis).getSlot3(), 3);
			consumer.accept(((FiveSlotChassis) chassis).getSlot4(), 4);
			consumer.accept(((FiveSlotChassis) chassis).getSlot5(), 5);
		}
		if (chassis instanceof TwelveSlotChassis) {
			consumer.accept(((TwelveSlotChassis) chassis).getSlot6(), 6);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot7(), 7);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot8(), 8);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot9(), 9);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot10(), 10);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot11(), 11);
			consumer.accept(((TwelveSlotChassis) chassis).getSlot12(), 12);
		}
		if (chassis instanceof SixteenSlotChassis) {
			consumer.accept(((SixteenSlotChassis) chassis).getSlot13(), 13);
			consumer.accept(((SixteenSlotChassis) chassis).getSlot14(), 14);
			consumer.accept(((SixteenSlotChassis) chassis).getSlot15(), 15);
			consumer.accept(((SixteenSlotChassis) chassis).getSlot16(), 16);
		}
	}

	/**
	 * Führt den Consumer für alle existierenden Boards also Submodule aus.
	 * 
	 * @param slotType Slot/Verkabelungseinschub
	 * @param consumer 
	 */
	void doForEachBoard(SlotType slotType, BiConsumer<SubModuleType, Integer> consumer) {
		// CCU4 yields boards 1 and 2 but not its on-board part. CAU, which also covers CAU2 since
		// createSlotByModel casts CAU2 to CAU, yields boards 1 to 3. ULU yields its on-board part
		// as place 0. Any other type, or null, yields nothing.
		if (slotType instanceof CCU4) {
			consumer.accept(((CCU4) slotType).getSubModule1(), 1);
			consumer.accept(((CCU4) slotType).getSubModule2(), 2);
		} else if (slotType instanceof CAU) {
			consumer.accept(((CAU) slotType).getSubModule1(), 1);
			consumer.accept(((CAU) slotType).getSubModule2(), 2);
			consumer.accept(((CAU) slotType).getSubModule3(), 3);
		} else if (slotType instanceof ULU) {
			// Place number 0 marks the ULU on-board part; getInterfaceName relies on it to choose
			// the short label form.
			consumer.accept(((ULU) slotType).getOnBoard(), 0);
		}
	}

	/**
	 * Führt den Consumer für alle existierenden Interfaces also Schnittstellen aus.
	 * 
	 * @param subModule
	 * @param consumer
	 */
	void doForEachInterface(SubModuleType subModule, Consumer<InterfaceType> consumer) {
		// A null or unrecognised submodule matches none of the instanceof checks, so the consumer
		// is never called for it.
		if (subModule instanceof ISDN2InterfacesType) {
			List<? extends InterfaceType> interfaces = ((ISDN2InterfacesType) subModule).getInterfaceDef();
			for (InterfaceType interfaceType : interfaces) {
				consumer.accept(interfaceType);
			}
		} else if (subModule instanceof ISDN4InterfacesType) {
			List<? extends InterfaceType> interfaces = ((ISDN4InterfacesType) subModule).getInterfaceDef();
			for (InterfaceType interfaceType : interfaces) {
				consumer.accept(interfaceType);
			}
		} else if (subModule instanceof ANA4InterfacesType) {
			List<? extends InterfaceType> interfaces = ((ANA4InterfacesType) subModule).getInterfaceDef();
			for (InterfaceType interfaceType : interfaces) {
				consumer.accept(interfaceType);
			}
		}
	}
	
	/**
	 * Erzeugt einen neuen Baum-Knoten für den ersten Slot
	 * 
	 * @param item TreeItem
	 * @param slot1 CCUType
	 */
	private void createFirstSlotByModel(TreeItem item, CCUType slot1) {
        // The node is created before the CCU board nodes so that those nodes can be attached as
        // its children.
        TreeItem iItem = new TreeItem(item, SWT.NONE);
        String itemStatus;
        if (slot1 == null) {
        	itemStatus = EMPTY_TEXT;
        } else if (slot1 instanceof CCU5) {
            itemStatus = "CCU5";
            createCCUBoards(iItem, (CCU4)slot1);            
        } else if (slot1 instanceof CCU4) {
        	itemStatus = "CCU4";
            createCCUBoards(iItem, (CCU4)slot1);
        } else {
            itemStatus = EMPTY_TEXT;
        }
        
        // this is the text of the slot
        iItem.setText("Slot 1  | " + itemStatus);
        
        // The option is always SlotOption.Empty, whatever the actual CCU type; the real model is
        // stored under TYPE.
        ItemData itemData = new ItemData(Type.FirstSlot, 
        								ItemData.SlotOption.Empty, 
        								1, 
        								0, 
        								null);		
        iItem.setData(itemData);
        iItem.setData(TYPE, slot1);

        // This is the only place firstSlot is assigned, which is why getFirstSlot must build a
        // tree first.
        firstSlot = slot1;
    }
	
    /**
     * Erzeugt einen neuen Baum-Knoten für das CCU4 Board
     * 
     * @param item TreeItem
     * @param slot1 CCU4OnBoardType
     */
    private void createCCU4OnBoardByModel(TreeItem item, CCU4OnBoardType slot1) {
        TreeItem iItem = new TreeItem(item, SWT.NONE);
        
        // slot1 must not be null here, because getRTP128 is called on it directly.
        Max128CodecsType rtp128 = slot1.getRTP128();
        Integer codecs = null;
        if (rtp128 != null) {
            codecs = rtp128.getCodecs();
        }
		// A missing RTP128 element or a null codec count both show as 0, for example "Number of
		// VoIP codecs: 0".
		if (codecs == null) {
			codecs = Integer.valueOf(0);
		}
        // this is the text of the CCU4Board
        iItem.setText("Number of VoIP codecs: " + codecs);
        
        ItemData itemData = new ItemData(Type.Board, 
                ItemData.FirstSlotOption.CCU4, 
                1, 
                0, 
                null);      
        iItem.setData(itemData);
        iItem.setData(TYPE, slot1);
    }
    
	/**
	 * Erzeugt einen Baum-Knoten für ein Board/Submodul.
	 * 
	 * @param item TreeItem
	 * @param submodule SubModuleType
	 * @param boardPlaceNumber  int
	 * @param selectedOption EnumText
	 */
	private void createBoard(TreeItem item, SubModuleType submodule, int boardPlaceNumber, EnumText selectedOption) {

		// The board node is created first so the interface nodes built below become its children.
		TreeItem iItem = new TreeItem(item, SWT.NONE);
		String itemStatus;
		if (submodule == null) {
			itemStatus = EMPTY_TEXT;
		} else if (submodule instanceof ANA4) {
			// Each branch picks the label and the interface layout: ANA4 gets four ANA interfaces,
			// S2M2 gets two ISDN interfaces, and the four ISDN4 variants get four ISDN interfaces
			// each.
			itemStatus = SubModuleOption.ANA4.getText();
			createANA4Interfaces(iItem, (ANA4)submodule);
		} else if (submodule instanceof S2M2) {
			itemStatus = SubModuleOption.S2M2.getText();
			createISDN2Interfaces(iItem, (S2M2)submodule);
		} else if (submodule instanceof S04) {
			itemStatus = SubModuleOption.S04.getText();
			createISDN4Interfaces(iItem, (S04)submodule);
		} else if (submodule instanceof U042B1Q) {
			itemStatus = SubModuleOption.U04_2B1Q.getText();
			createISDN4Interfaces(iItem, (U042B1Q)submodule);
		} else if (submodule instanceof UK044B3T) {
			itemStatus = SubModuleOption.UK04_4B3T.getText();
			createISDN4Interfaces(iItem, (UK044B3T)submodule);
		} else if (submodule instanceof UP04) {
			itemStatus = SubModuleOption.UP04.getText();
			createISDN4Interfaces(iItem, (UP04)submodule);
		} else {
			itemStatus = EMPTY_TEXT + "todo: dieser Fall sollte nicht vorkommen";
		}

		// this is the text of the board
		iItem.setText("Board " + boardPlaceNumber + "  | " + itemStatus);

		// The third argument is fixed at 1; the board position goes into the fourth argument.
		ItemData itemData = new ItemData(Type.Board, selectedOption, 1, boardPlaceNumber, null);
		iItem.setData(itemData);
		iItem.setData(SUB_MODULE_TYPE, itemStatus);
		// TYPE is set only after the interface nodes were built, so createISDN4Interface sees no
		// ULU under this node's TYPE and shows the mode.
		iItem.setData(TYPE, submodule);
	}
	
	/**
	 * Linear search for the first interface whose number equals no; null means that interface is
	 * inactive. The two overloads below work the same way for the other container types.
	 */
	protected ISDNInterfaceType getInterface(ISDN4InterfacesType interfacesType, int no) {
		List<ISDNInterfaceType> interfaceDef = interfacesType.getInterfaceDef();
		
		for (ISDNInterfaceType intf : interfaceDef) {
			if (intf.getNo() == no) {
				return intf;
			}
		}
		
		return null;
	}

	protected ISDNInterfaceType getInterface(ISDN2InterfacesType interfacesType, int no) {
		List<ISDNInterfaceType> interfaceDef = interfacesType.getInterfaceDef();
		
		for (ISDNInterfaceType intf : interfaceDef) {
			if (intf.getNo() == no) {
				return intf;
			}
		}
		
		return null;
	}

	protected ANAInterfaceType getInterface(ANA4InterfacesType interfacesType, int no) {
		List<ANAInterfaceType> interfaceDef = interfacesType.getInterfaceDef();
		
		for (ANAInterfaceType intf : interfaceDef) {
			if (intf.getNo() == no) {
				return intf;
			}
		}
		
		return null;
	}

	/**
	 * Erstellt Baum-Knoten für die ISDN Schnittstellen eines S2M Boards.
	 * 
	 * @param item TreeItem
	 * @param ana4 ISDN2InterfacesType
	 */
	private void createISDN2Interfaces(TreeItem item, ISDN2InterfacesType ana4) {
		
		// create interface 1
		createISDN2Interface(item, ana4, getInterface(ana4, 1), 1);
		
		// create interface 2
		createISDN2Interface(item, ana4, getInterface(ana4, 2), 2);
	}

	/**
	 * Erzeugt einen Baum-Knoten für eine ISDN Schnittstelle.
	 * Es wird jeweils ein neuer Knoten im Baum eingefügt.
	 * 
	 * @param item TreeItem
	 * @param ana4 ISDN2InterfacesType
	 * @param intf ISDNInterfaceType
	 * @param no int
	 */
	private void createISDN2Interface(TreeItem item, ISDN2InterfacesType ana4, ISDNInterfaceType intf, int no) {
		
		// Only active interfaces are registered in the ID set and map. An inactive position still
		// gets a node, but it has no SELECTED_INTERFACE value.
		if (intf != null) {
			getHashSetAllInterfacesIds().add(intf.getId());
			
			getHashMapAllInterfacesIds().put(intf.getId(), intf);
			
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			iItem.setText(getInterfaceDisplayString(intf, no, false));
			
			// The interface number goes into the third ItemData argument; setInterfaceActivation
			// later reads it back through getSlotNumber.
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, no, 0, null);
			iItem.setData(itemData);
			iItem.setData(TYPE, ana4);
			iItem.setData(SELECTED_INTERFACE, intf);
		} else {
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			iItem.setText("ISDN Interface " + no + "  | " + InterfaceOption.Inaktiv.getText());
			
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, no, 0, null);
			iItem.setData(itemData);
			iItem.setData(TYPE, ana4);
		}
	}

	/**
	 * Builds the label from the comment and, unless isUlu, the Layer-1 mode. Example: comment
	 * "Line A", mode MASTER, no 2 gives "ISDN Interface 2  | " + active text + "  | Line A, " +
	 * master text. With no comment and mode MASTER the detail part starts with ", ". With neither,
	 * no detail part is appended.
	 */
	public String getInterfaceDisplayString(ISDNInterfaceType intf, int no, boolean isUlu) {

		String displayString = "";
		
		if (intf.getComment() != null) {
			displayString = intf.getComment();
		}

		// beim ULU wird der Mode nicht angezeigt
		if (!isUlu) {
			if (intf.getMode() != null) {
				Layer1MSType mode = intf.getMode();
				if (mode == Layer1MSType.MASTER) {
					displayString += ", " + Layer1MSOption.Master.getText();
				} else if (mode == Layer1MSType.SLAVE) {
					displayString += ", " + Layer1MSOption.Slave.getText();
				}
			}
		}
		
		if (!displayString.equals("")) {
			displayString = "  | " + displayString;
		}
		
		// A mode other than MASTER or SLAVE adds nothing, so only the comment, if any, follows the
		// active text.
		return "ISDN Interface " + no + "  | " + InterfaceOption.Aktiv.getText() + displayString;
	}
	
	
	
	/**
	 * Same layout as the ISDN variant but without a mode. A null or empty comment leaves just "ANA
	 * Interface n  | " + active text.
	 */
	public String getInterfaceDisplayString(ANAInterfaceType intf, int no) {
		String displayString = "";
		
		if (intf.getComment() != null) {
			displayString = intf.getComment();
		}
		
		if (!displayString.equals("")) {
			displayString = "  | " + displayString;
		}

		return "ANA Interface " + no + "  | " + InterfaceOption.Aktiv.getText() + displayString;
	}
	
	
	/**
	 * Erstellt Baum-Knoten für die ISDN Schnittstellen.
	 * 
	 * @param item TreeItem
	 * @param ana4 ISDN4InterfacesType
	 */
	private void createISDN4Interfaces(TreeItem item, ISDN4InterfacesType ana4) {
		// create interface 1 - 4
		
		// create interface 1
		createISDN4Interface(item, ana4, getInterface(ana4, 1), 1);

		// create interface 2
		createISDN4Interface(item, ana4, getInterface(ana4, 2), 2);

		// create interface 3
		createISDN4Interface(item, ana4, getInterface(ana4, 3), 3);

		// create interface 4
		createISDN4Interface(item, ana4, getInterface(ana4, 4), 4);
	}

	/**
	 * Erzeugt einen Baum-Knoten für eine ISDN Schnittstelle.
	 * Es wird jeweils ein neuer Knoten im Baum eingefügt.
	 * 
	 * 
	 * @param item TreeItem
	 * @param ana4 ISDN4InterfacesType
	 * @param intf ISDNInterfaceType
	 * @param no int
	 */
	private void createISDN4Interface(TreeItem item, ISDN4InterfacesType ana4, ISDNInterfaceType intf, int no) {
		if (intf != null) {
			getHashSetAllInterfacesIds().add(intf.getId());
			
			getHashMapAllInterfacesIds().put(intf.getId(), intf);
			
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			// The parent's TYPE value decides whether the mode is shown. createSlotByModel stores
			// the ULU under TYPE before building its interfaces. createBoard stores TYPE only
			// after this runs, so board interfaces always show the mode.
			Object data = item.getData(TYPE);
			
			boolean isUlu = false;
			if (data instanceof ULU) {
				isUlu = true;
			}
			iItem.setText(getInterfaceDisplayString(intf, no, isUlu));
			
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, no, 0, null);
			iItem.setData(itemData);
			// TYPE holds the container, not the interface, so setInterfaceActivation can add or
			// remove entries in its list.
			iItem.setData(TYPE, ana4);
			iItem.setData(SELECTED_INTERFACE, intf);
			
		} else {
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			iItem.setText("ISDN Interface " + no + "  | " + InterfaceOption.Inaktiv.getText());
			
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, no, 0, null);
			iItem.setData(itemData);
			iItem.setData(TYPE, ana4);
		}

	}

	/**
	 * Erstellt Baum-Knoten für die ANA Schnittstellen.
	 * 
	 * @param item TreeItem
	 * @param ana4 ANA4InterfacesType
	 */
	private void createANA4Interfaces(TreeItem item, ANA4InterfacesType ana4) {
		// create interface 1 - 4
		// create interface 1
		createANA4Interface(item, ana4, getInterface(ana4, 1), 1);

		// create interface 2
		createANA4Interface(item, ana4, getInterface(ana4, 2), 2);

		// create interface 3
		createANA4Interface(item, ana4, getInterface(ana4, 3), 3);

		// create interface 4
		createANA4Interface(item, ana4, getInterface(ana4, 4), 4);
	}

	/**
	 * Erzeugt einen Baum-Knoten für eine ANA Schnittstelle.
	 * Es wird jeweils ein neuer Knoten im Baum eingefügt.
	 * 
	 * @param item TreeItem
	 * @param ana4 ANA4InterfacesType
	 * @param intf ANAInterfaceType
	 * @param no int
	 */
	private void createANA4Interface(TreeItem item, ANA4InterfacesType ana4, ANAInterfaceType intf, int no) {
		// Mirrors the ISDN variants: active interfaces are registered and labelled with their
		// comment, while inactive ones get an "Inaktiv" node without SELECTED_INTERFACE.
		if (intf != null) {
			getHashSetAllInterfacesIds().add(intf.getId());
			
			getHashMapAllInterfacesIds().put(intf.getId(), intf);
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			iItem.setText(getInterfaceDisplayString(intf, no));
			
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ANA, no, 0, null);
			
			iItem.setData(itemData);
			iItem.setData(TYPE, ana4);
			iItem.setData(SELECTED_INTERFACE, intf);
		} else {
			TreeItem iItem = new TreeItem(item, SWT.NONE);
			
			iItem.setText("ANA Interface " + no + "  | " + InterfaceOption.Inaktiv.getText());
			
			ItemData itemData = new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ANA, no, 0, null);
			iItem.setData(itemData);
			iItem.setData(TYPE, ana4);
		}
	}

	/**
	 * Fügt die Baum-Knoten der CCU-Boards/Submodule ein.
	 * 
	 * @param item TreeItem
	 * @param ccu CCU4
	 */
	private void createCCUBoards(TreeItem item, CCU4 ccu) {
	    // CCU4 Onboard
        CCU4OnBoardType onBoard = ccu.getOnBoard();
	    // The on-board node comes first, followed by two board nodes whose ItemData option is
	    // FirstSlotOption.CCU4 for both.
	    createCCU4OnBoardByModel(item, onBoard);
	    
        // 1st submodule
        SubModuleType subModule1 = ccu.getSubModule1();
        createBoard(item, subModule1, 1, FirstSlotOption.CCU4);
        
        // 2nd submodule
        SubModuleType subModule2 = ccu.getSubModule2();
        createBoard(item, subModule2, 2, FirstSlotOption.CCU4);
	}

	/**
	 * Fügt Baum-Knoten für einen Slot ein.
	 * 
	 * @param item TreeItem
	 * @param slot SlotType
	 */
	private void createSlotByModel(TreeItem item, SlotType slot, int slotNumber) {
		// Slot node built for slots 2 and up; the child nodes are created inside the type branches
		// below.
		TreeItem iItem = new TreeItem(item, SWT.NONE);
		String itemStatus;
		if (slot == null) {
			itemStatus = EMPTY_TEXT;
		} else if (slot instanceof CAU2) {
			itemStatus = "CAU2";
			createCAUBoards(iItem, (CAU2) slot, SlotOption.CAU2);
		} else if (slot instanceof CAU) {
			itemStatus = "CAU";
			createCAUBoards(iItem, (CAU) slot, SlotOption.CAU);
		} else if (slot instanceof ULU) {
			itemStatus = "ULU";
			iItem.setData(TYPE, slot);
			createULUBoards(iItem, (ULU) slot);
		} else {
			itemStatus = EMPTY_TEXT;
		}

		// this is the text of the slot
		iItem.setText("Slot " + slotNumber + "  | " + itemStatus);
		
		// Option is always SlotOption.Empty here; the slot model under TYPE tells the types apart.
		ItemData itemData = new ItemData(Type.Slot, SlotOption.Empty, slotNumber, 0,null);
		iItem.setData(itemData);
		iItem.setData(TYPE, slot);
	}
	
	 /** Fügt Baum-Knoten für das PSU ein.
     * 
     * @param item TreeItem
     * @param psuType PSUType
     * @param psuNumber int
     */
    private void createPSUByModel(TreeItem item, PSUType psuType, int psuNumber) {
        TreeItem iItem = new TreeItem(item, SWT.NONE);
        String itemStatus;
        Object data = null;
        // PSU values are compared by ordinal. A null or unrecognised value shows the Empty text
        // and leaves TYPE null, whereas EMPTY and PRESENT store the enum value itself.
        if (psuType == null) {
            itemStatus = PSUOption.Empty.getText();
        } else if (psuType.ordinal() == PSUType.EMPTY.ordinal()) {
            itemStatus = PSUOption.Empty.getText();
            data = psuType;
        } else if (psuType.ordinal() == PSUType.PRESENT.ordinal()) {
            itemStatus = PSUOption.Present.getText();
            data = psuType;
        } else {
            itemStatus = PSUOption.Empty.getText();
        }
        // this is the text of the PSU
        iItem.setText("PSU " + psuNumber + "| " + itemStatus);
        
        // The option is always PSUOption.Empty; the actual state is carried only by the text and
        // the TYPE value.
        ItemData itemData = new ItemData(Type.PSU, PSUOption.Empty, psuNumber, 0, null);
        iItem.setData(itemData);
        iItem.setData(TYPE, data);
    }
	
	
	/**
	 * Fügt Baum-Knoten für Boards/Submodule in einem ULU ein.
	 * 
	 * @param item
	 * @param ccu
	 */
	private void createULUBoards(TreeItem item, ULU ccu) {
		// A ULU has a single on-board interface group, which may be null.
		ISDN4InterfacesType onBoard = ccu.getOnBoard();

		// extra TreeItem für den Mode Master/Slave
		TreeItem iItem1 = new TreeItem(item, SWT.NONE);
		
		// One slave interface is enough to mark the whole ULU as slave. With no on-board part, or
		// only master or unset modes, it counts as master.
		boolean isSlave = false;
		if (onBoard != null) {
			List<ISDNInterfaceType> interfaceDef = onBoard.getInterfaceDef();
			for (ISDNInterfaceType intf : interfaceDef) {
				if (intf.getMode() == Layer1MSType.SLAVE) {
					isSlave = true;
					break;
				}
			}
		}
		
		String mode = Layer1MSOption.Master.getText();
				
		if (isSlave) {
			mode = Layer1MSOption.Slave.getText();
		}
		
		iItem1.setText("Interfaces Mode: " + mode);
		// Mode node with place 0; it is always the first child of the ULU slot node.
		iItem1.setData(new ItemData(Type.Board, SlotOption.ULU, 0, 0, null));

		// Mode am Slot-Knoten merken
		item.setData(ULU_MASTER_SLAVE, isSlave ? Layer1MSType.SLAVE : Layer1MSType.MASTER);
		
		if (onBoard != null) {
			// Interfaces are attached directly to the slot node, beside the mode node rather than
			// under it, so the parent seen by createISDN4Interface is the ULU slot.
			createISDN4Interfaces(item, onBoard);
		}
	}
	
	/**
	 * Fügt Baum-Knoten für Boards/Submodule in einem Slot ein.
	 * 
	 * @param item TreeItem
	 * @param cau CAUType
	 * @param option EnumText
	 */
	private void createCAUBoards(TreeItem item, CAU cau, EnumText option) {
		// 1st submodule
		SubModuleType subModule1 = cau.getSubModule1();
		// All three positions always get a node; a null submodule shows as "Board n  | Empty".
		createBoard(item, subModule1, 1, option);

		// 2nd submodule
		SubModuleType subModule2 = cau.getSubModule2();
		createBoard(item, subModule2, 2, option);
		
		// 3rd submodule
		SubModuleType subModule3 = cau.getSubModule3();
		createBoard(item, subModule3, 3, option);
	}

	/**
	 * Es wird das Interface vom übergebenen Typ Interface zurückgegeben.
	 * 
	 * @param interfaces Object
	 * @param number int
	 * @return Object
	 */
	public Object getInterface(Object interfaces, int number) {
		// ANA4 is tested first, then ISDN4, then ISDN2. Any other value, including null, returns
		// null.
		Object interfaze = null;
		
		if (interfaces instanceof ANA4InterfacesType) {
			interfaze = getInterface((ANA4InterfacesType)interfaces, number);
		} else if (interfaces instanceof ISDN4InterfacesType) {
			interfaze = getInterface((ISDN4InterfacesType)interfaces, number);
		} else if (interfaces instanceof ISDN2InterfacesType) {
			interfaze = getInterface((ISDN2InterfacesType)interfaces, number);
		}
		
		return interfaze;
	}

	
	/**
	 * Setzte das Interface im Model.
	 * Entsprechend der Interface-Art wird der Parameter "data" als unterschiedliche Modelklassen
	 * interpretiert.
	 * 
	 *
	 * @param comboText String
	 * @param data Object
	 * @param itemData ItemData
	 */
	public void setInterfaceActivation(String comboText, Object data, ItemData itemData) {
		// First pass, only for activation: if an interface with this number already exists in the
		// container, return without changes so no duplicate is added. The number is read from
		// getSlotNumber because interface nodes store it in that ItemData slot.
		if (InterfaceOption.Aktiv.getText().equals(comboText)) {
			if (data instanceof ISDN2InterfacesType) {
				List<ISDNInterfaceType> interfaceDef = ((ISDN2InterfacesType) data).getInterfaceDef();
				
				ISDNInterfaceType anaInterfaceToRemove = null;
				for (ISDNInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					return;
				}
				
			} else if (data instanceof ISDN4InterfacesType) {
				List<ISDNInterfaceType> interfaceDef = ((ISDN4InterfacesType) data).getInterfaceDef();
				
				ISDNInterfaceType anaInterfaceToRemove = null;
				for (ISDNInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					return;
				}
				
			} else if (data instanceof ANA4InterfacesType) {
				List<ANAInterfaceType> interfaceDef = ((ANA4InterfacesType) data).getInterfaceDef();
				
				ANAInterfaceType anaInterfaceToRemove = null;
				for (ANAInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					return;
				}
			}
		}
		
		// Any combo text other than the active option's text counts as deactivation and takes the
		// removal branch.
		if (InterfaceOption.Aktiv.getText().equals(comboText)) {
			
			// add interface to model
			if (data instanceof ISDN2InterfacesType) {
				List<ISDNInterfaceType> interfaceDef = ((ISDN2InterfacesType) data).getInterfaceDef();
				// The new interface is wrapped by ProxyMaker.getPlaceholder before being added.
				// Only its number is set here; its ID comes from the updateInterfaceIds call
				// below.
				ISDNInterfaceType interfaceType = ProxyMaker.getPlaceholder(new ISDNInterfaceType());
				interfaceType.setNo(itemData.getSlotNumber());
				interfaceDef.add(interfaceType);
			} else if (data instanceof ISDN4InterfacesType) {
				List<ISDNInterfaceType> interfaceDef = ((ISDN4InterfacesType) data).getInterfaceDef();
				ISDNInterfaceType interfaceType = ProxyMaker.getPlaceholder(new ISDNInterfaceType());
				interfaceType.setNo(itemData.getSlotNumber());
				interfaceDef.add(interfaceType);				
			} else if (data instanceof ANA4InterfacesType) {
				List<ANAInterfaceType> interfaceDef = ((ANA4InterfacesType) data).getInterfaceDef();
				ANAInterfaceType interfaceType = ProxyMaker.getPlaceholder(new ANAInterfaceType());
				interfaceType.setNo(itemData.getSlotNumber());
				interfaceDef.add(interfaceType);
			}

			// Renumbers every interface and rebuilds interfaceMap so the new entry is known. It
			// also runs when data matched none of the container types.
			updateInterfaceIds();
			
		} else {
			
			// remove interface from model
			if (data instanceof ISDN2InterfacesType) {
				// The loop keeps the last entry with a matching number, and only that one entry is
				// removed. No ID update or map rebuild follows in this branch.
				List<ISDNInterfaceType> interfaceDef = ((ISDN2InterfacesType) data).getInterfaceDef();
				
				ISDNInterfaceType anaInterfaceToRemove = null;
				for (ISDNInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					interfaceDef.remove(anaInterfaceToRemove);
				}
				
			} else if (data instanceof ISDN4InterfacesType) {
				List<ISDNInterfaceType> interfaceDef = ((ISDN4InterfacesType) data).getInterfaceDef();
				
				ISDNInterfaceType anaInterfaceToRemove = null;
				for (ISDNInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					interfaceDef.remove(anaInterfaceToRemove);				
				}
				
			} else if (data instanceof ANA4InterfacesType) {
				List<ANAInterfaceType> interfaceDef = ((ANA4InterfacesType) data).getInterfaceDef();
				
				ANAInterfaceType anaInterfaceToRemove = null;
				for (ANAInterfaceType anaInterfaceType : interfaceDef) {
					if (anaInterfaceType.getNo() == itemData.getSlotNumber()) {
						anaInterfaceToRemove = anaInterfaceType;
					}
				}
				
				if (anaInterfaceToRemove != null) {
					interfaceDef.remove(anaInterfaceToRemove);
				}
			}
			
		}
		
	}

	/**
	 * Fills the map only when it is empty. Callers that need a current view must clear it first,
	 * as updateInterfaceIds does. Otherwise the contents reflect the model as it was at the first
	 * fill.
	 */
	private void populateInterfaceMap() {
		if (interfaceMap.isEmpty()) {
			doForEachSlot(getModel().getChassis(), (slotType, slotNumber) -> {
				// One Module per slot and one SubModule per board, shared by all of that board's
				// interfaces. Slots and boards that yield no interfaces leave no trace in the map.
				Module module = new Module();
				module.slotNumber = slotNumber;
				module.module = slotType;
				doForEachBoard(slotType, (subModuleType, subModuleNumber) -> {
					SubModule subModule = new SubModule();
					subModule.module = module;
					subModule.placeNumber = subModuleNumber;
					subModule.submodule = subModuleType;
					doForEachInterface(subModuleType, (interfaceType) -> {
						interfaceMap.put(interfaceType, subModule);
					});
				});
			});
		}
	}

	/**
	 * Generates the ID for each interface, in the format X-Y-ZZZ-W where
	 * <ul>
	 * <li>X is the slot number
	 * <li>Y is the sub module number
	 * <li>ZZZ describes the interface type
	 * <li>W is the interface number as set in its "no" attribute.
	 * </ul>
	 */
	public void updateInterfaceIds() {
		// Clearing forces populateInterfaceMap to walk the current model, so added or removed
		// interfaces are reflected.
		interfaceMap.clear();
		populateInterfaceMap();

		// holds the rename ID map, assigns old IDs to new IDs
		Map<String, String> idMap = new HashMap<>();
		
		for (Entry<InterfaceType, SubModule> entry : interfaceMap.entrySet()) {
			// Example: the fourth interface of an S04 in board 2 of slot 3 becomes "3-2-s0-4". A
			// ULU on-board interface 1 in slot 5 becomes "5-0-ulu-1" if its type is
			// ULUOnBoardType.
			String newId = entry.getValue().module.slotNumber +
					"-" + entry.getValue().placeNumber +
					"-" + getSubModuleCode(entry.getValue().submodule) +
					"-" + entry.getKey().getNo();

			// Interfaces without an old ID, such as one just added, get a new ID but no rename
			// entry.
			if (entry.getKey().getId() != null)
				idMap.put(entry.getKey().getId(), newId);
			entry.getKey().setId(newId);
		}

		// Telephony settings refer to interfaces by ID string. Each reference found in idMap is
		// rewritten to the new ID, and references to unknown IDs are left unchanged.
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephony != null) {
			if (telephony.getChannelPermissions() != null) {
				for (ChannelPermissionType permission : telephony.getChannelPermissions().getChannelPermission()) {
					if (idMap.containsKey(permission.getInterface())) {
						permission.setInterface(idMap.get(permission.getInterface()));
					}
				}
			}

			// Subscriber groups are nested under call routing, so both levels are checked for null
			// before iterating.
			if (telephony.getCallRouting() != null &&
					telephony.getCallRouting().getSubscriberGroups() != null) {
				for (SubscriberGroupType subscriberGroup :
						telephony.getCallRouting().getSubscriberGroups().getSubscriberGroup()) {
					if (subscriberGroup.getSubscribers() != null) {
						for (SubscriberType subscriber : subscriberGroup.getSubscribers().getSubscriber()) {
							if (idMap.containsKey(subscriber.getInterface())) {
								subscriber.setInterface(idMap.get(subscriber.getInterface()));
							}
						}
					}
				}
			}

			if (telephony.getSynchronisation() != null) {
				for (SynchronisationInterfaceType synchronisationInterface : telephony.getSynchronisation().getInterface()) {
					if (idMap.containsKey(synchronisationInterface.getName())) {
						synchronisationInterface.setName(idMap.get(synchronisationInterface.getName()));
					}
				}
			}

			// Trunk interfaces are matched through their name field, as the synchronisation
			// interfaces are.
			if (telephony.getISDN() != null && telephony.getISDN().getTrunks() != null) {
				for (ISDNTrunkType trunk : telephony.getISDN().getTrunks().getTrunk()) {
					if (trunk.getInterfaces() != null) {
						for (TrunkInterfaceType trunkInterface : trunk.getInterfaces().getInterface()) {
							if (idMap.containsKey(trunkInterface.getName())) {
								trunkInterface.setName(idMap.get(trunkInterface.getName()));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Short type code used as the third ID part. The order matters only if a type matches several
	 * checks; any other type, including null, gives "unknown".
	 */
	private String getSubModuleCode(SubModuleType subModuleType) {
		if (subModuleType instanceof S04) return "s0";
		if (subModuleType instanceof U042B1Q) return "u0";
		if (subModuleType instanceof UK044B3T) return "uk0";
		if (subModuleType instanceof UP04) return "up0";
		if (subModuleType instanceof ULUOnBoardType) return "ulu";
		if (subModuleType instanceof S2M2) return "s2m";
		if (subModuleType instanceof ANA4) return "ana";

		return "unknown";
	}

	/**
	 * Builds a readable label from the interface's position in interfaceMap. An interface not
	 * found there, for example after removal and a rebuild, gives "Invalid reference (<id>),
	 * possibly deleted." A null argument throws.
	 */
	public String getInterfaceName(InterfaceType iface) {
		if (iface == null) {
			throw new IllegalArgumentException("iface must not be null");
		}

		populateInterfaceMap();
		SubModule subModule = interfaceMap.get(iface);
		if (subModule == null) {
			return String.format("Invalid reference (%s), possibly deleted.", iface.getId());
		}

		int slotNumber = subModule.module.slotNumber;
		// Simple class names are cut at the first underscore, so a name of the form X_Y is shown
		// as X.
		String moduleName = subModule.module.module.getClass().getSimpleName();
		if (moduleName.contains("_"))
			moduleName = moduleName.substring(0, moduleName.indexOf("_"));

		int subModuleNumber = subModule.placeNumber;
		// Place 0 only comes from a ULU on-board part. Example: slot 5, interface 2 gives "Slot 5
		// (ULU) Iface 2" if the class name is ULU.
		if (subModuleNumber == 0) { // ULU
			return String.format("Slot %d (%s) Iface %d",
					slotNumber,
					moduleName,
					iface.getNo());
		}

		String subModuleName = subModule.submodule.getClass().getSimpleName();
		if (subModuleName.contains("_"))
			subModuleName = subModuleName.substring(0, subModuleName.indexOf("_"));

		// Example: slot 4 with a CAU, board 2 with an S04, interface 3 gives "Slot 4 (CAU) Subm. 2
		// (S04) Iface 3", with the class names trimmed as above.
		return String.format("Slot %d (%s) Subm. %d (%s) Iface %d",
				slotNumber,
				moduleName,
				subModuleNumber,
				subModuleName,
				iface.getNo());
	}

	/**
	 * Same label as getInterfaceName, followed by the comment in parentheses when there is one.
	 * For example, "... Iface 3 (Line A)".
	 */
	public String getInterfaceText(InterfaceType iface) {
		if (iface == null) {
			throw new IllegalArgumentException("iface must not be null");
		}

		if (iface.getComment() == null) {
			return getInterfaceName(iface);
		}

		return String.format("%s (%s)", getInterfaceName(iface), iface.getComment());
	}

	public SubModuleType getSubmodule(InterfaceType iface) {
		// Unlike getInterfaceName, this does not fill the map itself. It returns null until
		// getInterfaceName or updateInterfaceIds has populated it, and also for interfaces not
		// found there.
		SubModule subModule = interfaceMap.get(iface);
		if (subModule == null) return null;

		return subModule.submodule;
	}

	/**
	 * Read through the session singleton on each call, so it always reflects the configuration
	 * currently loaded.
	 */
	private HardwareType getModel() {
		return ConfigSessionSingleton.getInstance().getConfiguration().getHardware();
	}
}
