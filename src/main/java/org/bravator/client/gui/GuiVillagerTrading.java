/*
 * Client-side trading screen that lists a villager's goods in a 10-column grid of 20px cells, with
 * two sections toggled by button 0. The static data compound must be filled before construction.
 * The constructor finds the villager by its "villager" UUID among loaded entities, splits the
 * "items" list into sell and buy references, and builds the per-section counts. In the sell
 * section, clicks are recorded locally in sells and charged against a local copy of the player's
 * money, then sent together when "Pay" is pressed. In the buy section, each click sends a message
 * to the server at once.
 */
package org.bravator.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.bravator.entity.EntityVillager;
import org.bravator.network.BravaTorNetwork;
import org.bravator.network.ServerMessageFabric;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

@SideOnly(Side.CLIENT)
public class GuiVillagerTrading extends GuiScreen {
    /**
     * Top-left of the 176x166 panel, set in func_73866_w_ and used both for drawing the grid and
     * for mapping clicks back to cells.
     */
    protected int guiLeft;
    protected int guiTop;
    protected int xSize = 176;
    protected int ySize = 166;
    /**
     * Shared across instances and read by the constructor and updateSellItemsAvailable; it must
     * hold the "villager" UUID and the "items" list before a screen is created.
     */
    public static NBTTagCompound data;
    /**
     * Stays null if no loaded entity has the UUID; it is then passed as is to the network
     * messages.
     */
    private EntityVillager villager;
    private List<GoalSellReference.TradeItemReference> sellItems = new ArrayList<GoalSellReference.TradeItemReference>();
    private List<GoalSellReference.TradeItemReference> buyItems = new ArrayList<GoalSellReference.TradeItemReference>();
    private List<TradeItemReferenceCount> sellItemsAvailable;
    private List<TradeItemReferenceCount> buyItemsAvailable;
    private GoalSellReference.TradeItemReference selection;

    /**
     * True shows the sell list and false the buy list; switched by button 0 and read by both click
     * handling and drawing.
     */
    private boolean isSellSection = true;
    /**
     * Local estimate only: it starts from the player's money when the screen opens and is changed
     * by clicks without asking the server again.
     */
    private int playerMoney = 0;

    /**
     * Pending purchases per reference, accumulated across clicks and sent in one message when Pay
     * is pressed.
     */
    private HashMap<GoalSellReference.TradeItemReference, Integer> sells = new HashMap<GoalSellReference.TradeItemReference, Integer>();

    public GuiVillagerTrading() {
        Minecraft minecraft = Minecraft.func_71410_x();
        this.field_146297_k = minecraft;

        playerMoney = GeneralUtils.getPlayerMoneyAmount(minecraft.field_71439_g);
        UUID id = data.func_186857_a("villager");
        for(Entity e : minecraft.field_71441_e.field_72996_f){
            if(e.func_110124_au().equals(id)){
                villager = (EntityVillager)e;
                break;
            }
        }

        List<GoalSellReference.TradeItemReference> tradeItems = new ArrayList<GoalSellReference.TradeItemReference>();
        NBTTagList items = data.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
        // Each entry's "item" sub-compound becomes a reference; an item can land in both lists if
        // it both sells and buys.
        for(NBTBase base : items){
            tradeItems.add(new GoalSellReference.TradeItemReference(((NBTTagCompound)base).func_74775_l("item")));
        }

        for(GoalSellReference.TradeItemReference item : tradeItems){
            if(item.sellsItem())
                sellItems.add(item);
            if(item.buysItem())
                buyItems.add(item);
        }

        updateSellItemsAvailable();
        updateBuyItemsAvailable();
    }

    private void updateSellItemsAvailable(){
        sellItemsAvailable = new ArrayList<TradeItemReferenceCount>();

        NBTTagList list = data.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
        for(NBTBase base : list){
            NBTTagCompound compound = (NBTTagCompound)base;
            GoalSellReference.TradeItemReference ref = new GoalSellReference.TradeItemReference(compound.func_74775_l("item"));

            // Only selling references are kept, each paired with the "available" count stored
            // beside it in data, so indices follow the sell entries in list order.
            if(ref.sellsItem())
                sellItemsAvailable.add(new TradeItemReferenceCount(ref, compound.func_74762_e("available")));
        }
    }

    private void updateBuyItemsAvailable(){
        buyItemsAvailable = new ArrayList<TradeItemReferenceCount>();

        for(GoalSellReference.TradeItemReference ref : buyItems){
            WorldAccesser.ItemData item = ref.getItem();
            int amount = 0;
            // Sums matching stacks across every inventory slot; for example, stacks of 64 and 10
            // of the item give 74.
            for(int i = 0; i < field_146297_k.field_71439_g.field_71071_by.func_70302_i_(); i++){
                ItemStack stack = field_146297_k.field_71439_g.field_71071_by.func_70301_a(i);
                if(item.isItemEqual(stack))
                    amount += stack.func_190916_E();
            }

            buyItemsAvailable.add(new TradeItemReferenceCount(ref, amount));
        }
    }

    private void sellItem(int index, int amount) {
        TradeItemReferenceCount itemCount =  sellItemsAvailable.get(index);
        GoalSellReference.TradeItemReference item = itemCount.getItem();
        // Clamps to what is left, so a shift-click asking for 64 when 3 remain becomes 3.
        if(amount > itemCount.getCount())
            amount = itemCount.getCount();

        // All-or-nothing: with a sell price of 5 and an amount of 3 the cost is 15, so with 12
        // money nothing is recorded and the count stays 3.
        if(playerMoney >= item.getSell() * amount){
            sells.put(item, sells.getOrDefault(item, 0) + amount);
            playerMoney -= item.getSell() * amount;

            itemCount.setCount(itemCount.getCount()-amount);
        }
    }

    private void sellItem(int index) {
        sellItem(index, 1);
    }

    private void sellItemStack(int index) {
        // Asks for one full stack of the item's maximum size; sellItem clamps it to the remaining
        // count.
        sellItem(index, sellItemsAvailable.get(index).getItem().getItem().getMaxSize());
    }

    private void sendSellItems() {
        BravaTorNetwork.sendToServer(ServerMessageFabric.createSellItemsMessage(sells, villager));
    }

    private void buyItem(int index, int amount) {
        TradeItemReferenceCount itemCount =  buyItemsAvailable.get(index);
        GoalSellReference.TradeItemReference item = itemCount.getItem();
        if(amount > itemCount.getCount())
            amount = itemCount.getCount();

        // Sent immediately on each click, unlike sells; afterwards the local count drops and money
        // rises by the buy price times the clamped amount.
        BravaTorNetwork.sendToServer(ServerMessageFabric.createBuyItemMessage(item, amount, villager));
        itemCount.setCount(itemCount.getCount()-amount);
        playerMoney += item.getBuy() * amount;
    }

    private void buyItem(int index) {
        buyItem(index, 1);
    }

    private void buyItemStack(int index) {
        buyItem(index, buyItemsAvailable.get(index).getItem().getItem().getMaxSize());
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centres the panel; for example, a 427-wide screen gives (427-176)/2 = 125 by integer
        // division.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        // Button 0 toggles the section and is relabelled in func_146284_a; button 1 sends the
        // pending sells.
        this.func_189646_b(new GuiButton(0, this.guiLeft, this.guiTop + this.ySize - 20, 80, 20, "Sell items"));
        this.func_189646_b(new GuiButton(1, this.guiLeft + this.xSize - 80, this.guiTop + this.ySize - 20, 80, 20, "Pay"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if(button.field_146127_k == 1){
            sendSellItems();
            // Passing null closes the screen.
            this.field_146297_k.func_147108_a(null);
        } else {
            isSellSection = !isSellSection;
            button.field_146126_j = isSellSection ? "Sell items" : "Buy items";
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // super runs first so the two buttons get the click before the grid index is computed.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The column is dx/20 and the row is dy/20 times 10, matching the drawing grid; a click at
        // (guiLeft+45, guiTop+27) gives column 2, row 1, index 12.
        int index = (mouseX - this.guiLeft) / 20 + (mouseY - this.guiTop) / 20 * 10;
        // Rejects points left of, above, or past the 200px width of ten columns; clicks below the
        // last filled cell fail the size check instead.
        if(mouseX < this.guiLeft || mouseY < this.guiTop || mouseX >= this.guiLeft + 200 || index >= (isSellSection ? sellItemsAvailable : buyItemsAvailable).size())
            return;
        // With shift held a whole stack is requested, otherwise a single item.
        if(isSellSection && func_146272_n())
            sellItemStack(index);
        else if(isSellSection)
            sellItem(index);
        else if(func_146272_n())
            buyItemStack(index);
        else
            buyItem(index);
    }

    @Override
    public boolean func_73868_f() {

        // Returning false keeps the game running while the screen is open.
        return false;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        int left = this.guiLeft;
        int top = this.guiTop;

        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        // Lighting and depth are off while super draws the buttons, and are turned back on
        // afterwards.
        GlStateManager.func_179097_i();

        super.func_73863_a(mouseX, mouseY, partialTicks);

        RenderHelper.func_74520_c();
        GlStateManager.func_179094_E();
        // Translated to the panel corner so the grid positions below are relative to guiLeft and
        // guiTop; popped after the loop.
        GlStateManager.func_179109_b(left, top, 0);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        GlStateManager.func_179091_B();
        List<TradeItemReferenceCount> itemsToShow = isSellSection ? sellItemsAvailable : buyItemsAvailable;

        // Items are laid out in a grid of 20px cells, collumnsCount per row
        int collumnsCount = 10;
        int index = -1;
        for (TradeItemReferenceCount itemCount : itemsToShow) {
            index++;
            // Equivalent to index / collumnsCount * 20; for example, index 23 gives x 60 and y 40.
            int y = ((index - (index % collumnsCount)) / collumnsCount) * 20;
            int x = (index % collumnsCount) * 20;

            ItemStack stack = itemCount.getItem().getItem().getItemStack();
            // The count is drawn as overlay text, so it shows even when it is 0 or 1.
            drawItemStack(stack, x, y, String.valueOf(itemCount.getCount()));
        }

        GlStateManager.func_179121_F();

        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        RenderHelper.func_74519_b();
    }

    private boolean isMouseOverSlot(Slot slotIn, int mouseX, int mouseY)
    {
        // Tests the 16x16 slot area with the one-pixel margin that isPointInRegion adds.
        return this.isPointInRegion(slotIn.field_75223_e, slotIn.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean isPointInRegion(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY)
    {
        int left = this.guiLeft;
        int top = this.guiTop;
        pointX = pointX - left;
        pointY = pointY - top;
        // The point is made relative to the panel and accepted within one pixel around the
        // rectangle, so rectX 10 with width 16 accepts x from 9 to 26.
        return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
    }

    private void drawSlot(Slot slotIn)
    {
        int x = slotIn.field_75223_e;
        int y = slotIn.field_75221_f;
        ItemStack itemStack = slotIn.func_75211_c();
        boolean highlight = false;
        this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        String altText = null;

        // Raised z levels draw the slot above the background, and both are reset to 0 at the end.
        this.field_73735_i = 100.0F;
        this.field_146296_j.field_77023_b = 100.0F;

        // The background sprite is drawn only for an empty, enabled slot.
        if (itemStack.func_190926_b() && slotIn.func_111238_b())
        {
            TextureAtlasSprite backgroundSprite = slotIn.getBackgroundSprite();

            if (backgroundSprite != null)
            {
                GlStateManager.func_179140_f();
                this.field_146297_k.func_110434_K().func_110577_a(slotIn.getBackgroundLocation());
                this.func_175175_a(x, y, backgroundSprite, 16, 16);
                GlStateManager.func_179145_e();
            }
        }

        if (highlight)
        {
            func_73734_a(x, y, x + 16, y + 16, -2130706433);
        }

        GlStateManager.func_179126_j();

        this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, itemStack, x, y);
        this.field_146296_j.func_180453_a(this.field_146289_q, itemStack, x, y, altText);

        this.field_146296_j.field_77023_b = 0.0F;
        this.field_73735_i = 0.0F;
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
    }

    protected void renderHoveredToolTip(int mouseX, int mouseY)
    {
    }

    /**
     * Empty hook called at the start of each func_73863_a draw.
     */
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {

    }

    /**
     * Pairs a reference with a mutable count that the sell and buy methods decrement, so the grid
     * reflects clicks before any server reply.
     */
    private class TradeItemReferenceCount {
        private GoalSellReference.TradeItemReference item;
        private int count;

        public TradeItemReferenceCount(GoalSellReference.TradeItemReference item, int count){
            this.item = item;
            this.count = count;
        }

        public GoalSellReference.TradeItemReference getItem() {
            return item;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ItemStack getItemStack(){
            ItemStack s = item.getItem().getItemStack();
            // Sets the returned stack's size to the tracked count.
            s.func_190920_e(count);
            return s;
        }
    }

    private void drawItemStack(ItemStack stack, int x, int y, String altText)
    {
        // This z shift is not undone here; repeated calls stack it within the matrix pushed in
        // func_73863_a until that matrix is popped.
        GlStateManager.func_179109_b(0.0F, 0.0F, 32.0F);
        this.field_73735_i = 200.0F;
        this.field_146296_j.field_77023_b = 200.0F;

        // Uses the item's own font renderer when it supplies one, otherwise the screen's.
        FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
        if (font == null) font = this.field_146289_q;

        this.field_146296_j.func_180450_b(stack, x, y);
        this.field_146296_j.func_180453_a(font, stack, x, y, altText);

        this.field_73735_i = 0.0F;
        this.field_146296_j.field_77023_b = 0.0F;
    }
}
