/*
 * Edits a workbench tile entity's schematic settings on the client: name, height, length, width,
 * surface, a top/bottom surface block flag, point type, facing, level and path level. The setup
 * method copies the tile entity's values into text fields, buttons and three local fields. Button
 * clicks and typed digits then change only this screen's own state. Only Done and Export write
 * that state back, through update, which sets every value on the tile entity and sends an update
 * message to the server; Export then also sends an export message. Cancel, or key code 1, closes
 * the screen and drops the edits.
 */
package org.bravator.client.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumFacing;

import org.bravator.building.BuildingPoint.PointType;
import org.bravator.client.RendererUtils;
import org.bravator.network.BravaTorNetwork;
import org.bravator.network.ServerMessageFabric;
import org.bravator.tileentity.TileEntityWorkBench;

public class GuiWorkBench extends GuiScreen{
	
	/**
	 * Read when the screen is built and written only by update, so edits stay local to this screen
	 * until Done or Export.
	 */
	public TileEntityWorkBench workbench;
	
	public GuiTextField buildName;
	public GuiButton doneBtn;
	public GuiButton cancelBtn;
	
	private GuiButton addBuildHeight;
	private GuiButton subBuildheight;
	private GuiTextField buildheight;
	
	private GuiButton addBuildLength;
	private GuiButton subBuildLength;
	private GuiTextField buildLength;
	
	private GuiButton addBuildWidth;
	private GuiButton subBuildWidth;
	private GuiTextField buildWidth;
	
	private GuiButton blockSurface;
	/**
	 * Local copy of the tile entity's surface block flag, shown as T when true and B when false;
	 * committed only by update.
	 */
	private boolean surfaceBlockTop;
	private GuiButton addBuildSurface;
	private GuiButton subBuildSurface;
	private GuiTextField buildSurface;
	
	private GuiButton switchPointType;
	/**
	 * Ordinal into PointType.values(), kept in range by switchPointType, which wraps at both ends.
	 */
	private int pointTypeIndex;
	
	private GuiButton addPointType;
	private GuiButton subPointType;
	
	private GuiButton switchFacing;
	/**
	 * Index into EnumFacing.field_176754_o. It starts from the workbench facing's func_176736_b
	 * value, and switchFacing wraps it to 0 after the last entry.
	 */
	private int facingIndex;
	
	private GuiTextField level;
	private GuiTextField pathLevel;
	
	private GuiButton export;
	
	public GuiWorkBench(TileEntityWorkBench te){
		workbench = te;
	}
	
    @Override
    public void func_73866_w_()
    {
    	// Rows are laid out upward from the bottom in 25-pixel steps: height at screen height
    	// minus 100, then length minus 125, width minus 150, surface minus 175, facing minus 200,
    	// point type minus 225 and export minus 250. Each number field sits 2 pixels lower than
    	// its buttons. With a screen height of 240, the height row starts at y 140.
    	buildName = new GuiTextField(0, field_146289_q, this.field_146294_l / 2 - 100, this.field_146295_m - 70, 140, 20);
    	buildName.func_146180_a(workbench.getSchematicName());
        // Every button gets a distinct id, and the click handler compares ids to pick the action.
        // Text fields take ids from the same sequence but are never added to the button list.
        this.doneBtn = this.func_189646_b(new GuiButton(1, this.field_146294_l / 2 - 100 - 2, this.field_146295_m - 40, 100, 20, "Done"));
        this.cancelBtn = this.func_189646_b(new GuiButton(2, this.field_146294_l / 2 + 2, this.field_146295_m - 40, 100, 20, "Cancel"));
        this.addBuildHeight = this.func_189646_b(new GuiButton(3, this.field_146294_l / 2, this.field_146295_m - 100, 20, 20, "+"));
        this.buildheight = new GuiTextField(4, field_146289_q, this.field_146294_l / 2 + 20 + 2, this.field_146295_m - 98, 57, 16);
        this.buildheight.func_146180_a(String.valueOf(workbench.getHeight()));
        this.subBuildheight = this.func_189646_b(new GuiButton(5, this.field_146294_l / 2 + 50 + 20 + 11, this.field_146295_m - 100, 20, 20, "-"));
        this.addBuildLength = this.func_189646_b(new GuiButton(6, this.field_146294_l / 2, this.field_146295_m - 125, 20, 20, "+"));
        this.buildLength = new GuiTextField(7, field_146289_q, this.field_146294_l / 2 + 20 + 2, this.field_146295_m - 98-25, 57, 16);
        this.buildLength.func_146180_a(String.valueOf(workbench.getLength()));
        this.subBuildLength = this.func_189646_b(new GuiButton(8, this.field_146294_l / 2 + 50 + 20 + 11, this.field_146295_m - 125, 20, 20, "-"));
        this.addBuildWidth = this.func_189646_b(new GuiButton(9, this.field_146294_l / 2, this.field_146295_m - 150, 20, 20, "+"));
        this.buildWidth = new GuiTextField(10, field_146289_q, this.field_146294_l / 2 + 20 + 2, this.field_146295_m - 98-50, 57, 16);
        this.buildWidth.func_146180_a(String.valueOf(workbench.getWidth()));
        this.subBuildWidth = this.func_189646_b(new GuiButton(11, this.field_146294_l / 2 + 50 + 20 + 11, this.field_146295_m - 150, 20, 20, "-"));
        this.addBuildSurface = this.func_189646_b(new GuiButton(12, this.field_146294_l / 2, this.field_146295_m - 175, 20, 20, "+"));
        this.buildSurface = new GuiTextField(13, field_146289_q, this.field_146294_l / 2 + 20 + 2, this.field_146295_m - 98-75, 57, 16);
        this.buildSurface.func_146180_a(String.valueOf(workbench.getSurface()));
        this.subBuildSurface = this.func_189646_b(new GuiButton(14, this.field_146294_l / 2 + 50 + 20 + 11, this.field_146295_m - 175, 20, 20, "-"));
        
        this.surfaceBlockTop = workbench.getSurfaceBlockTop();
        // Sits just left of the surface row's plus button; its label mirrors surfaceBlockTop.
        this.blockSurface = this.func_189646_b(new GuiButton(22,this.field_146294_l / 2 - 23,this.field_146295_m - 175, 20, 20, surfaceBlockTop? "T":"B"));
        
        this.switchPointType = this.func_189646_b(new GuiButton(15, this.field_146294_l / 2, this.field_146295_m - 225, 102, 20, workbench.getSelectedPointType().name()));
        // pointTypeIndex must be set before the colour line below, which indexes
        // PointType.values() with it.
        this.pointTypeIndex = workbench.getSelectedPointType().ordinal();
        this.switchPointType.packedFGColour = RendererUtils.getColorFromPointType(PointType.values()[pointTypeIndex]).getRGB();
        this.addPointType = this.func_189646_b(new GuiButton(20, this.field_146294_l / 2+102+3, this.field_146295_m - 225, 20, 20, ">"));
        this.subPointType = this.func_189646_b(new GuiButton(21, this.field_146294_l / 2-20-3, this.field_146295_m - 225, 20, 20, "<"));
        
        this.level = new GuiTextField(16, field_146289_q, this.field_146294_l / 2 + 70 + 10, this.field_146295_m - 70, 20, 20);
        this.level.func_146180_a(String.valueOf(workbench.getLevel()));
        this.pathLevel  = new GuiTextField(17, field_146289_q, this.field_146294_l / 2 + 50, this.field_146295_m - 70, 20, 20);
        this.pathLevel.func_146180_a(String.valueOf(workbench.getPathLevel()));
        
        export = this.func_189646_b(new GuiButton(18, this.field_146294_l / 2 - 100-2, this.field_146295_m-250, 204, 20, "Export"));
        
        this.switchFacing = this.func_189646_b(new GuiButton(19, this.field_146294_l / 2, this.field_146295_m - 200, 102, 20, workbench.getFacing().name()));
        this.facingIndex = workbench.getFacing().func_176736_b();
        // Fixed 0xFFFFFF text colour, unlike the point type button, whose colour follows the
        // selected type.
        this.switchFacing.packedFGColour = 16777215;
        
        // at most 9 digits, so a number field always holds an int
        for(GuiTextField field : new GuiTextField[]{buildheight, buildLength, buildWidth, buildSurface, level, pathLevel}) field.func_146203_f(9);
    }
    
    
    /**
     * Passes the update tick to all seven text fields, buildName included.
     */
    public void func_73876_c() {
		this.buildName.func_146178_a();
		this.buildheight.func_146178_a();
		this.buildLength.func_146178_a();
		this.buildWidth.func_146178_a();
		this.buildSurface.func_146178_a();
		this.level.func_146178_a();
		this.pathLevel.func_146178_a();
		
	}
    
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	// Parsed on every frame, with an empty level field read as 0. A non-zero level draws the
    	// four size labels in 0x444444 instead of 0xFFFFFF.
    	boolean upgrade = Math.abs(Integer.valueOf(level.func_146179_b().equals("")? "0": level.func_146179_b())) > 0;
        this.func_146276_q_();        
        this.buildName.func_146194_f();
        // Buttons and fields are drawn one by one in this method, in this order, after the
        // background.
        this.doneBtn.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
        this.cancelBtn.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
        this.func_73731_b(this.field_146289_q, "Height", this.field_146294_l / 2 - 100, this.field_146295_m - 92, !upgrade?16777215:0x444444);
        this.addBuildHeight.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.buildheight.func_146194_f();
        this.subBuildheight.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.func_73731_b(this.field_146289_q, "Length", this.field_146294_l / 2 - 100, this.field_146295_m - 92-25, !upgrade?16777215:0x444444);
        this.addBuildLength.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.buildLength.func_146194_f();
        this.subBuildLength.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.func_73731_b(this.field_146289_q, "Width", this.field_146294_l / 2 - 100, this.field_146295_m - 92-50, !upgrade?16777215:0x444444);
        this.addBuildWidth.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.buildWidth.func_146194_f();
        this.subBuildWidth.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.func_73731_b(this.field_146289_q, "Surface", this.field_146294_l / 2 - 100, this.field_146295_m - 92-75, !upgrade?16777215:0x444444);
        this.blockSurface.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.addBuildSurface.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.buildSurface.func_146194_f();
        this.subBuildSurface.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.switchPointType.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        // The Point Type and Facing labels keep 0xFFFFFF whatever the level is.
        this.func_73731_b(this.field_146289_q, "Point Type", this.field_146294_l / 2 - 100, this.field_146295_m - 92-125, 16777215);
        this.addPointType.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.subPointType.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.switchFacing.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
        this.func_73731_b(this.field_146289_q, "Facing", this.field_146294_l / 2 - 100, this.field_146295_m - 92-100, 16777215);
        this.level.func_146194_f();
        this.pathLevel.func_146194_f();
        
        this.export.func_191745_a(this.field_146297_k,mouseX, mouseY, partialTicks);
    }
    
    /**
     * Picks the action by comparing the clicked button's id with each known button; an id that
     * matches none does nothing.
     */
    protected void func_146284_a(GuiButton button) throws IOException
    {    	
    	if(button.field_146127_k == this.doneBtn.field_146127_k){
    		// The screen is closed before update runs. update only reads this object's fields, so
    		// the edited values are still available.
    		this.field_146297_k.func_147108_a(null);
    		//Send to server
    		this.update();
    	} else if(button.field_146127_k == this.cancelBtn.field_146127_k){
    		this.field_146297_k.func_147108_a(null);
    	} else if (button.field_146127_k == this.addBuildHeight.field_146127_k){
    		this.addValue(buildheight, 1);
    		// After height changes, surface is re-clamped so it does not exceed the new height.
    		// For example, with height 4 and surface 4, pressing minus on height gives height 3
    		// and surface 3.
    		this.checkSurface();
    	}else if (button.field_146127_k == this.subBuildheight.field_146127_k){
    		this.addValue(buildheight, -1);
    		this.checkSurface();
    	}else if (button.field_146127_k == this.addBuildLength.field_146127_k){
    		this.addValue(buildLength, 1);

    	}else if (button.field_146127_k == this.subBuildLength.field_146127_k){
    		this.addValue(buildLength, -1);

    	}
    	else if (button.field_146127_k == this.addBuildWidth.field_146127_k){
    		this.addValue(buildWidth, 1);

    	}else if (button.field_146127_k == this.subBuildWidth.field_146127_k){
    		this.addValue(buildWidth, -1);

    	}else if (button.field_146127_k == this.addBuildSurface.field_146127_k){
    		this.addValue(buildSurface, 1);
    		// Surface changes are clamped against the current height text at once.
    		this.checkSurface();
    	}else if (button.field_146127_k == this.subBuildSurface.field_146127_k){
    		this.addValue(buildSurface, -1);
    		this.checkSurface();
    	}else if (button.field_146127_k == this.export.field_146127_k){
    		// update runs first, so the tile entity and the update message carry the current
    		// values before the export message is sent.
    		this.update();
    		this.export();
    		this.field_146297_k.func_147108_a(null);
    	}else if (button.field_146127_k == this.switchFacing.field_146127_k){
    		this.switchFacing();

    	}else if (button.field_146127_k == this.addPointType.field_146127_k){
    		this.switchPointType(1);

    	}else if (button.field_146127_k == this.subPointType.field_146127_k){
    		this.switchPointType(-1);

    	}else if (button.field_146127_k == this.blockSurface.field_146127_k){
    		this.switchSurfaceBlock();

    	}
    }
    /**
     * Toggles the local flag and relabels the button to match; the tile entity is unchanged until
     * update.
     */
    private void switchSurfaceBlock(){
    	this.surfaceBlockTop = !this.surfaceBlockTop;
    	if(this.surfaceBlockTop){
    		this.blockSurface.field_146126_j = "T";
    	} else this.blockSurface.field_146126_j = "B";
    }
    /**
     * Cycles forward only, wrapping past the last entry. For example, if the array had 4 entries,
     * index 3 would become 0.
     */
    private void switchFacing(){
		if(this.facingIndex >= EnumFacing.field_176754_o.length-1){
			this.facingIndex = 0;
		}else this.facingIndex++;
		this.switchFacing.field_146126_j = EnumFacing.field_176754_o[this.facingIndex].name();
    }
    /**
     * Moves by i (+1 or -1 from the arrow buttons) and wraps at both ends. With n types, n-1 plus
     * 1 gives 0, and 0 minus 1 gives n-1.
     */
    private void switchPointType(int i){
    	this.pointTypeIndex += i;
		if(this.pointTypeIndex > PointType.values().length-1) this.pointTypeIndex = 0;
		else if(this.pointTypeIndex < 0) this.pointTypeIndex = PointType.values().length-1;
		this.switchPointType.field_146126_j = PointType.values()[pointTypeIndex].name();
		// The button text colour follows the selected type's colour from RendererUtils.
		this.switchPointType.packedFGColour = RendererUtils.getColorFromPointType(PointType.values()[pointTypeIndex]).getRGB();
    }
    
    /**
     * Adds value to the field's integer, reading empty text as 0 and flooring the result at 0. An
     * empty field plus 1 gives "1", and "0" minus 1 stays "0".
     */
    private void addValue(GuiTextField valueField,int value){
    	valueField.func_146180_a(String.valueOf(Math.max(0, Integer.valueOf(valueField.func_146179_b().equals("")? "0": valueField.func_146179_b())+value)));
    }
    /**
     * Clamps surface into the range 0 to height, using the current texts with empty read as 0. For
     * example, height 5 and surface 7 sets surface to "5". Only the height and surface plus and
     * minus buttons call it.
     */
    private void checkSurface(){
    	int height = Integer.valueOf(buildheight.func_146179_b().equals("")? "0": buildheight.func_146179_b());
    	int surface = Integer.valueOf(buildSurface.func_146179_b().equals("")? "0": buildSurface.func_146179_b());
    	
    	if(surface < 0){
    		buildSurface.func_146180_a("0");
    	}else if(surface > height){
    		buildSurface.func_146180_a(String.valueOf(height));
    	}
    }
    /**
     * Writes every edited value to the tile entity, then sends one update message built from it.
     * Number fields are parsed with empty read as 0 and passed through Math.abs. The local index
     * and flag fields are mapped back to their enum and boolean values.
     */
    private void update()
    {
    	
    	workbench.updateSchematicName(this.buildName.func_146179_b());
    	workbench.setHeight(Math.abs(Integer.valueOf(buildheight.func_146179_b().equals("")? "0": buildheight.func_146179_b())));
    	workbench.setLength(Math.abs(Integer.valueOf(buildLength.func_146179_b().equals("")? "0": buildLength.func_146179_b())));
    	workbench.setWidth(Math.abs(Integer.valueOf(buildWidth.func_146179_b().equals("")? "0": buildWidth.func_146179_b())));
    	workbench.setSurface(Math.abs(Integer.valueOf(buildSurface.func_146179_b().equals("")? "0": buildSurface.func_146179_b())));
    	// pointTypeIndex is always within range here because switchPointType wraps it.
    	workbench.setSelectedPointType(PointType.values()[pointTypeIndex]);
    	workbench.setLevel(Math.abs(Integer.valueOf(level.func_146179_b().equals("")? "0": level.func_146179_b())));
    	workbench.setPathLevel(Math.abs(Integer.valueOf(pathLevel.func_146179_b().equals("")? "0": pathLevel.func_146179_b())));
    	// facingIndex indexes the same array that switchFacing cycles through.
    	workbench.setFacing(EnumFacing.field_176754_o[facingIndex]);
    	workbench.setSurfaceBlockTop(surfaceBlockTop);

    	// Sent after all the setters, so the message is built from the new values.
    	BravaTorNetwork.sendToServer(ServerMessageFabric.createUpdateWorkbenchMessage(workbench));
    }
    
    private void export(){

    	// Built from the tile entity as it stands. Export calls update first, so it holds the
    	// screen's values.
    	BravaTorNetwork.sendToServer(ServerMessageFabric.createWorbenchExportMessage(workbench));
    }
    
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
    	// buildName receives every key.
    	this.buildName.func_146201_a(typedChar,keyCode);
    	// The six number fields receive only digits and key code 14, so no other characters reach
    	// them.
    	if(Character.isDigit(typedChar) || keyCode == 14){
    		this.buildheight.func_146201_a(typedChar,keyCode);
    		this.buildLength.func_146201_a(typedChar,keyCode);
    		this.buildWidth.func_146201_a(typedChar,keyCode);
    		this.buildSurface.func_146201_a(typedChar,keyCode);
    		this.level.func_146201_a(typedChar,keyCode);
    		this.pathLevel.func_146201_a(typedChar,keyCode);
    	}
        if (keyCode == 1)
        {
            // Key code 1 goes through the same path as the Cancel button, closing the screen
            // without calling update.
            this.func_146284_a(this.cancelBtn);
        }

    }
    
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
    	// The superclass call handles button presses; each text field then receives the click as
    	// well.
    	super.func_73864_a(mouseX, mouseY, mouseButton);
    	this.buildName.func_146192_a(mouseX, mouseY, mouseButton);
    	this.buildheight.func_146192_a(mouseX, mouseY, mouseButton);
    	this.buildLength.func_146192_a(mouseX, mouseY, mouseButton);
    	this.buildWidth.func_146192_a(mouseX, mouseY, mouseButton);
    	this.buildSurface.func_146192_a(mouseX, mouseY, mouseButton);
    	this.level.func_146192_a(mouseX, mouseY, mouseButton);
    	this.pathLevel.func_146192_a(mouseX, mouseY, mouseButton);
    }

}
